package tech.jalvilia.goodwork.app.utils

import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * ANDROID_ID is per device user and changes after a factory reset.
 */
// Not getDeviceId: Context has a member of that name since API 34, which would win over this.
fun Context.getAndroidDeviceId(): String = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

fun Context.getDeviceUserAgent(): String =
	"Android ${Build.VERSION.SDK_INT}, ${Build.MANUFACTURER} ${Build.MODEL}"
