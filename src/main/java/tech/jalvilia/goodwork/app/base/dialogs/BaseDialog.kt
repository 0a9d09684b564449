/*
 * Builds a Dialog in the WideDialog style with an optional content layout, a chosen cancelable
 * flag and a transparent window background, for subclasses to extend.
 */
package tech.jalvilia.goodwork.app.base.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import tech.jalvilia.goodwork.app.R

open class BaseDialog {
    fun getDialog(context: Context, layout: Int, isCancelable: Boolean): Dialog =
            Dialog(context, R.style.WideDialog).apply {
                // A layout id of 0 leaves the dialog with no content view.
                if (layout != 0) setContentView(layout)
                setCancelable(isCancelable)
                if (window != null)
                    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

}
