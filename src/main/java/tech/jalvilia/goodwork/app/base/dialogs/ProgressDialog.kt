/*
 * Builds a non-cancelable progress dialog from the shared base and passes cancel events to an
 * optional callback.
 */
package tech.jalvilia.goodwork.app.base.dialogs

import android.app.Dialog
import android.content.Context

import tech.jalvilia.goodwork.app.R

import timber.log.Timber

class ProgressDialog : BaseDialog() {

    /**
     * Because cancelable is false, back presses do not cancel the dialog, so onCancel runs only on
     * an explicit cancel() call.
     */
    fun build(activity: Context, onCancel: (() -> Unit)? = null) = getDialog(activity, R.layout.dialog_progress_infinity, false)
        .apply {
            setOnCancelListener {
                Timber.d("setOnCancelListener")
                onCancel?.invoke()
            }
        }
}
