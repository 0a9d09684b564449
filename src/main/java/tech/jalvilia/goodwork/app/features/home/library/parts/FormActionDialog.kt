/*
 * Shows a dialog with two choices, add form and add template, on a transparent background. build
 * gets the dialog from getDialog and inflates the layout into it. Each choice dismisses the dialog
 * and then runs its optional callback. Every dismissal, whether by a choice, a tap on the root or
 * cancelling, reaches onDismiss. Picking an option therefore triggers both that option's callback
 * and onDismiss.
 */
package tech.jalvilia.goodwork.app.features.home.library.parts

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.DialogFormActionBinding
import timber.log.Timber

object FormActionDialog {

    fun build(
        activity: Activity?, onClickAddForm: (()->Unit)? = null,
        onClickAddTemplate: (()->Unit)? = null, onDismiss: (()->Unit)? = null
    ) {
        // Does nothing when the activity is null or finishing, so no window is attached to an
        // activity that is going away.
        if (activity != null && !activity.isFinishing) {
            Timber.d("build")
            val act = activity
            val dialog = getDialog(act)
            val binding = DialogFormActionBinding.inflate(LayoutInflater.from(act))
            dialog.setContentView(binding.root)

            binding.llAddForm.setOnClickListener {
                dialog.dismiss()
                onClickAddForm?.invoke()
            }

            binding.llAddTemplate.setOnClickListener {
                dialog.dismiss()
                onClickAddTemplate?.invoke()
            }

            dialog.setOnDismissListener {
                onDismiss?.invoke()
            }
            // A tap anywhere on the root layout, outside the two options, closes the dialog as
            // well.
            binding.root.setOnClickListener {
                dialog.dismiss()
            }
            // These calls override the non-cancelable setting from getDialog, so back presses and
            // outside taps close the dialog.
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            // Any exception thrown by show is caught and ignored, so build never throws from here.
            try {
                dialog.show()
            } catch (ex: Exception) {
            }
        }
    }

    private fun getDialog(context: Context): Dialog {
        val dialog = Dialog(context, R.style.WideDialog_85)
        dialog.setCancelable(false)
        // A ColorDrawable of color 0 is fully transparent, so only the inflated layout's own
        // background is visible.
        dialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(0))
        }
        return dialog
    }

}
