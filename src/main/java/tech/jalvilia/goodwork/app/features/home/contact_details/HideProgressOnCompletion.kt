/*
 * Hides the view model's progress, either directly or through an invokable object.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.FlowCollector

internal fun ContactDetailsViewModel.hideProgressOnCompletion() {
    hideProgress()
}

internal class HideProgressOnCompletion(private val viewModel: ContactDetailsViewModel) {

    /**
     * Both arguments are ignored, so progress is hidden the same way after success and after
     * failure.
     */
    suspend operator fun invoke(collector: FlowCollector<Unit>, throwable: Throwable?) {
        viewModel.hideProgress()
    }

}
