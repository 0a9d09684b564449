/*
 * Activity and Context helpers for finding the hosting AppCompatActivity, opening this app's
 * system settings page, pinning the font scale to 1 and opening a link in a browser.
 */
package tech.jalvilia.goodwork.app.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.provider.Settings
import android.util.DisplayMetrics

import androidx.appcompat.app.AppCompatActivity

/**
 * Unwraps ContextWrapper layers through baseContext until an AppCompatActivity turns up, and
 * returns null once the chain reaches a context that is neither.
 */
fun Context.getActivity(): AppCompatActivity? {
	return when (this) {
		is AppCompatActivity -> this
		is ContextWrapper -> baseContext.getActivity()
		else -> null
	}
}

fun Activity.runAppSettings() {
	Intent().apply {
		action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
		// A package URI holding this app's package name makes the details screen open on this
		// app's own entry.
		data = Uri.fromParts("package", packageName, null)
		startActivity(this)
	}
}

fun Activity.adjustFontScale() {
	val configuration: Configuration = resources.configuration
	configuration.fontScale = 1F //1 normal size
	val metrics = DisplayMetrics()
	windowManager.defaultDisplay.getMetrics(metrics)
	// scaledDensity is recomputed from the forced scale of 1, so text is sized as at the default
	// font scale whatever the user's system setting.
	metrics.scaledDensity = configuration.fontScale * metrics.density
	baseContext.resources.updateConfiguration(configuration, metrics)
}

fun Activity.openBrowser(externalLink: String?) {
	var url = externalLink
	if (url != null && !url.startsWith("http://") && !url.startsWith("https://"))
		url = "http://$url"

	url?.also {
		Intent(Intent.ACTION_VIEW, Uri.parse(it)).also { startActivity(it) }
	}
}
