/*
 * Wraps validateBtn as a Function0 whose invoke forwards each call unchanged.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts

private class ValidateButtonCaller(private val validateBtn: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        validateBtn()
    }
}
