/*
 * Sets or clears a layout's error text; showError with null clears it just as hideError does.
 */
package tech.jalvilia.goodwork.app.utils.validation

import com.google.android.material.textfield.TextInputLayout

fun showError(textInputLayout: TextInputLayout, error: String?) {
    textInputLayout.error = error
}

fun hideError(textInputLayout: TextInputLayout) {
    textInputLayout.error = null
}
