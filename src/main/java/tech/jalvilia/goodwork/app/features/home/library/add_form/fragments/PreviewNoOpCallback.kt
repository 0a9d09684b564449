/*
 * An Int callback that ignores its argument and does nothing.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

internal object PreviewNoOpCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
