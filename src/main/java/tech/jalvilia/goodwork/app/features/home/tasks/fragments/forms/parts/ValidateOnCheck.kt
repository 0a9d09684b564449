/*
 * Ignores the checked state and re-runs the validation callback on every check change.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts

internal class ValidateOnCheck(private val validateBtn: () -> Unit) : (Boolean?) -> Unit {
    override fun invoke(isChecked: Boolean?) {
        validateBtn()
    }
}
