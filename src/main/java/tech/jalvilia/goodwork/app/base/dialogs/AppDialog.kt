/*
 * Collects texts and two callbacks through chained setters, then turns the current values into an
 * AlertDialog in build. Each setter returns this same instance through apply, so calls may come in
 * any order and a later call replaces an earlier value. build can be called more than once, and
 * each call creates a new dialog from whatever is set at that moment.
 */
package tech.jalvilia.goodwork.app.base.dialogs

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Builder of the app's confirmation dialog: a title, an optional body, and two buttons with their
 * callbacks. Each button closes the dialog.
 */
class AppDialog {
    private var title: String? = null
    private var body: String? = null
    private var leftButtonText: String? = null
    private var rightButtonText: String? = null
    private var onLeftButtonCallback: (() -> Unit)? = null
    private var onRightButtonCallback: (() -> Unit)? = null

    fun title(title: String?) = apply { this.title = title }

    fun body(body: String?) = apply { this.body = body }

    fun leftButtonText(text: String?) = apply { leftButtonText = text }

    fun rightButtonText(text: String?) = apply { rightButtonText = text }

    fun leftButtonCallback(onLeftButtonCallback: () -> Unit) = apply { this.onLeftButtonCallback = onLeftButtonCallback }

    fun rightButtonCallback(onRightButtonCallback: () -> Unit) = apply { this.onRightButtonCallback = onRightButtonCallback }

    /**
     * The left text and callback go to the negative button and the right ones to the positive
     * button; with no callback set, a click only dismisses the dialog.
     */
    fun build(context: Context): Dialog =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(body)
            .setNegativeButton(leftButtonText) { _, _ -> onLeftButtonCallback?.invoke() }
            .setPositiveButton(rightButtonText) { _, _ -> onRightButtonCallback?.invoke() }
            .create()
}
