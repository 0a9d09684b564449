/*
 * Ignores the toggled state and re-runs the validation callback on every toggle.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts

internal class ValidateOnToggle(private val validateBtn: () -> Unit) : (Boolean?) -> Unit {
    override fun invoke(isChecked: Boolean?) {
        validateBtn()
    }
}
