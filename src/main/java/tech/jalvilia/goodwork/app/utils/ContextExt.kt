package tech.jalvilia.goodwork.app.utils

import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * ANDROID_ID is per device user and changes after a factory reset.
 */
fun Context.getDeviceId(): String = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

fun Context.getDeviceUserAgent(): String =
	"Android ${Build.VERSION.SDK_INT}, ${Build.MANUFACTURER} ${Build.MODEL}"
