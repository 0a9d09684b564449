/*
 * Shows the view model's progress indicator and serves as an onStart hook.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

internal class ShowProgressOnStart(private val model: FormDetailsViewModel) {
    operator fun invoke() = model.showProgress()
}
