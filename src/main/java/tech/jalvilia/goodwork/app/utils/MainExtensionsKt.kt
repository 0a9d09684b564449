/*
 * Android extension helpers used across screens, covering pickers, settings screens, permission
 * and connectivity checks, the soft keyboard, screen size, locale and number formatting. Each
 * function stands alone, and no state is shared between them. Most call platform services straight
 * from a Context, Activity or Fragment receiver. The pickers come in two styles: the request-code
 * ones deliver results through the fragment's onActivityResult, and the others launch through an
 * ActivityResultLauncher the caller registered. Number formatting forces comma grouping and dot
 * decimals whatever the device locale is.
 */
@file:JvmName("MainExtensionsKt")

package tech.jalvilia.goodwork.app.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import tech.jalvilia.goodwork.app.R

import timber.log.Timber

fun Context.restartApp() {
    val mStartActivity = packageManager?.getLaunchIntentForPackage(
        packageName
    )
    // The restart intent clears the task and starts the launch activity fresh, and exiting the
    // runtime then ends the current process so in-memory state is rebuilt.
    val mIntent = Intent.makeRestartActivityTask(mStartActivity?.component)
    startActivity(mIntent)
    Runtime.getRuntime().exit(0)
}

fun Fragment?.requestImagesPicker(
    requestCode: Int,
    isAllowMultiFiles: Boolean
) {
    val intent =
        Intent(Intent.ACTION_GET_CONTENT)
    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isAllowMultiFiles)
    // The type field takes a single pattern, so it accepts everything and EXTRA_MIME_TYPES narrows
    // the choice to the listed image formats; a null fragment launches nothing.
    intent.type = "*/*"
    // Update type of data should be accept
    val mimeTypes = arrayOf("image/jpg", "image/png", "image/jpeg", "image/webp", "image/heic")
    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
    intent.addCategory(Intent.CATEGORY_OPENABLE)
    this?.startActivityForResult(intent, requestCode)
}

fun Fragment?.requestFilesPicker(
    requestCode: Int,
    isAllowMultiFiles: Boolean
) {
    // Opens the document picker with no type filter, and the result arrives under requestCode.
    val intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT)
    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isAllowMultiFiles)
    intent.type = "*/*"
    intent.addCategory(Intent.CATEGORY_OPENABLE)
    this?.startActivityForResult(intent, requestCode)
}

/**
 * Request a picker for photos and videos
 */
fun Fragment?.requestPhotoVideoPicker(
        resultLauncher: ActivityResultLauncher<Intent>,
        isAllowMultiFiles: Boolean = false
) {
    // The fragment receiver is not used, so launching goes through resultLauncher even when it is
    // null; EXTRA_MIME_TYPES limits the choice to images and videos.
    val intent = Intent(
            Intent.ACTION_OPEN_DOCUMENT,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    )
    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isAllowMultiFiles)
    intent.type = "video/* image/*"
    val mimeTypes = arrayOf("image/*", "video/*")
    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
    resultLauncher.launch(intent)
}

/**
 * Request File picker based on a List of Mime Types
 */
fun Fragment?.requestFilesPicker(
    resultLauncher: ActivityResultLauncher<Intent>,
    mimetypes: Array<String>,
    isAllowMultiFiles: Boolean = false
) {
    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        .apply {
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isAllowMultiFiles)
            addCategory(Intent.CATEGORY_OPENABLE)
        }
    resultLauncher.launch(intent)
}

/**
 * Stops at the first permission that is not granted; an empty array returns true.
 */
fun Array<String>.hasPermissions(context: Context): Boolean {
    this.let { permission ->
        permission.forEach {
            if (ActivityCompat.checkSelfPermission(
                    context,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
    }

    return true
}

fun Activity.goToBiometricSettings() {
    // The biometric enrollment screen is not available on every device or API level, so any
    // failure falls back to the general settings screen.
    try {
        startActivity(Intent(Settings.ACTION_BIOMETRIC_ENROLL))
    } catch (e: Exception) {
        startActivity(Intent(Settings.ACTION_SETTINGS))
    }
}


fun Context.showKeyboard(view: View?) {
    // The as? cast yields null if the service is missing, and then nothing is shown.
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(view, 0)
}

fun Context.hideKeyboard(view: View?) {
    view?.let {
        val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun Activity.hideKeyboard() {
    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // Takes the focused view's window token; without focus, a new View that is not attached stands
    // in.
    imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
}

fun Activity.getScreenWidth(): Int {
    val outMetrics = DisplayMetrics()
    this.windowManager.defaultDisplay.getMetrics(outMetrics)
    return outMetrics.widthPixels
}

//Check dark mode
fun Context.isDarkModeEnabled() =
    resources.configuration.uiMode and
            /**
             * Masking keeps only the night bits of uiMode, so other mode flags don't affect the
             * comparison.
             */
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

fun Context.setLocale(locale: Locale) {
    // Changes the JVM default and this context's resource configuration, including layout
    // direction, so later lookups and RTL layout follow the new locale.
    Locale.setDefault(locale)

    val configuration = resources.configuration
    configuration.locale = locale
    configuration.setLayoutDirection(locale)

    resources.updateConfiguration(configuration, resources.displayMetrics)
}

fun Context.isOnline(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
    // Checks the transport type only, not whether the internet is reachable; other transports and
    // a missing active network return false.
    return when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
        else -> false
    }
}

fun Activity?.screenWidth(): Int {
    val size = Point()
    this?.let {
        it.windowManager.defaultDisplay.getSize(size)
        return size.x
    }
    return 0
}


fun Double.getValue(): String {
    return try {
        Timber.d("getValue ${this}")

        // Construct a static decimal
        val formatPattern = if(Math.abs(this) < 0.01)
             "#,####.########"
        else "#,##0.00";

        // Magnitudes under 0.01 keep up to eight fraction digits with no required integer digit,
        // so 0.00123 gives .00123; other values get two fixed decimals, so 1234.5 gives 1,234.50.
        val dfnd = DecimalFormat(formatPattern)
        val dfs: DecimalFormatSymbols = dfnd.decimalFormatSymbols
        // Fixed separators keep the output the same in every locale, where a German device would
        // otherwise print 1.234,50.
        dfs.setGroupingSeparator(',')
        dfs.setDecimalSeparator('.')
        dfnd.setDecimalFormatSymbols(dfs)
        // valueOf goes through Double.toString, so 0.1 formats as decimal 0.1, not its binary
        // expansion.
        val bd: BigDecimal = java.math.BigDecimal.valueOf(this)
        Timber.d("dfnd.format(bd) ${dfnd.format(bd)}")
        dfnd.format(bd)
    } catch (e: Exception) {
        "0.0"
    }
}

/**
 * Always two decimals and no grouping; setScale rounds half-even first, so 2.345 gives 2.34 and
 * 1234.5 gives 1234.50.
 */
fun Double.getValueDecimal(): String {
    return try {
        Timber.d("getValue ${this}")

        // Construct a static decimal
        val formatPattern = "###0.00"
        val dfnd = DecimalFormat(formatPattern)
        val dfs: DecimalFormatSymbols = dfnd.decimalFormatSymbols
        dfs.setGroupingSeparator(',')
        dfs.setDecimalSeparator('.')
        dfnd.setDecimalFormatSymbols(dfs)
        val bd: BigDecimal = java.math.BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_EVEN)
        Timber.d("dfnd.format(bd) ${dfnd.format(bd)}")
        dfnd.format(bd)
    } catch (e: Exception) {
        "0.0"
    }
}

fun Context.copyToClipBoard(text: String) {
    val clipboard: ClipboardManager? = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    val clip: ClipData = ClipData.newPlainText(getString(R.string.text_copied), text)
    clipboard!!.setPrimaryClip(clip)
    Toast.makeText(this, getString(R.string.text_copied), Toast.LENGTH_SHORT).show()
}

fun Context.goToMarketAppPage(){
    // Tries the store app's market scheme first; if no app handles it, ActivityNotFoundException
    // falls back to the store web page in a browser.
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${packageName}")))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${packageName}")))
    }
}
