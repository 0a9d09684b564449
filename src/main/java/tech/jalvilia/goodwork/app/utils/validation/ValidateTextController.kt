package tech.jalvilia.goodwork.app.utils.validation

import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

/**
 * Keeps commonValidateFlag equal to the validator's verdict on the view's text, and calls
 * onValidate after every change.
 */
typealias ValidateUsualEditTextController = ValidateTextController

class ValidateTextController(
    val textView: TextView,
    val validator: ((String) -> Boolean)?,
    val onValidate: () -> Unit
) {
    var commonValidateFlag: Boolean = validator?.invoke(textView.text.toString()) ?: true

    init {
        textView.doAfterTextChanged {
            commonValidateFlag = validator?.invoke(it.toString()) ?: true
            onValidate()
        }
    }
}
