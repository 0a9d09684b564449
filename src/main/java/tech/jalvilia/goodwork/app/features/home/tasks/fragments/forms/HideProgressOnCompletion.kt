/*
 * Hides the view model's progress indicator and serves as an onCompletion hook.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

internal class HideProgressOnCompletion(private val model: FormDetailsViewModel) {
    operator fun invoke() = model.hideProgress()
}
