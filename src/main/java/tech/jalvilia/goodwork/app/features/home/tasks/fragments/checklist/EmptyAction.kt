/*
 * Shared no-argument callback that does nothing when invoked.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
