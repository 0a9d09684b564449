/*
 * Binds a list of validators to a Material text field and shows or hides the layout's error from
 * their results. Validation runs on losing focus with text present, on every edit when
 * isRealTimeValidate is set, or on a direct validate call. Each run recomputes commonValidateFlag
 * and reports it through onValidate. Typing non-empty text clears a shown error first.
 */
package tech.jalvilia.goodwork.app.utils.validation

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import timber.log.Timber

class ValidateEditTextController(
    val editText: TextInputEditText,
    val textInputLayout: TextInputLayout,
    val listValidators: ArrayList<(String) -> (Pair<Boolean, String>)>,
    var onValidate: ((Boolean) -> Unit)? = null,
    val isRealTimeValidate: Boolean = false
) {
    /**
     * Result of the last validate run, true before any run. The list extensions in ValidateExt
     * read it.
     */
    var commonValidateFlag: Boolean = true

    init {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.isNotEmpty()) {
                        hideError(textInputLayout)
                    }
                }
                if (isRealTimeValidate) {
                    validate()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })


        editText.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus && editText.text.toString().isNotEmpty()) {
                validate()
            }
        }
    }

    fun validate(): Boolean {
        commonValidateFlag = true
        listValidators.forEach {
            // Once a validator fails, later ones are skipped, so the first failing message stays.
            // For example, empty input with required and email validators shows only the required
            // message.
            if (commonValidateFlag) {
                var bool: Boolean?
                var error: String? = null
                try {
                    bool = it?.invoke(editText.text.toString())?.first
                    error = it?.invoke(editText.text.toString())?.second
                    Timber.d("validate error ${error}")
                    Timber.d("validate bool ${bool}")
                    commonValidateFlag = commonValidateFlag && (bool == true)
                    // In real-time mode errors are never shown, only cleared; the flag and
                    // callback still update.
                    if (bool == false && !isRealTimeValidate) {
                        showError(textInputLayout, error)
                    }
                    if (commonValidateFlag) {
                        hideError(textInputLayout)
                    }
                } catch (e: Exception) {
                    Timber.d("validate Exception ${e.message}")
                }

            }

        }
        onValidate?.invoke(commonValidateFlag)
        return commonValidateFlag
    }
}
