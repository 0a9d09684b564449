/*
 * Collects view helpers: a flow of scroll positions, enable and disable with the same 0.5 alpha
 * fade used elsewhere, share intents for an image or a link, and layout tweaks.
 */
package tech.jalvilia.goodwork.app.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits the vertical scroll offset on each scroll change. trySend drops a value rather than
 * suspend when the buffer is full. awaitClose clears the listener when collection stops, and a
 * second collector would replace the first one's listener.
 */
fun NestedScrollView.onMyTasksScroll(): Flow<Int> = callbackFlow {
    setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int -> trySend(scrollY) }
    awaitClose { setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?) }
}

fun View.setViewDisabled() {
    isEnabled = false
    alpha = 0.5f
}

fun View.setViewEnabled() {
    isEnabled = true
    alpha = 1f
}

fun View.isViewEnabled() = isEnabled

/**
 * A null activity makes the call a no-op returning null. The read grant lets the chosen app open
 * the content URI.
 */
fun Activity?.shareImage(uri: Uri?) = this?.startActivity(
    Intent.createChooser(Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null)
)

fun Activity.shareImageUrl(url: String?) =
    startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url), null))

fun View.setLayoutGravityFrameLayout(gravity: Int) {
    // The cast throws unless the view's layout params are FrameLayout.LayoutParams. Reassigning
    // them requests a new layout with the gravity applied.
    layoutParams = (layoutParams as FrameLayout.LayoutParams).also { it.gravity = gravity }
}

fun View.getViewByTag(tag: Any?): View? = findViewWithTag(tag)

fun View.setIsEnabled(isEnabled: Boolean) {
    this.isEnabled = isEnabled
}
