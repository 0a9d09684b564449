/*
 * Hides the view model's progress indicator when invoked with a flow collector and a throwable.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

internal class DeleteRoleHideProgress(
    private val viewModel: ContactDetailsViewModel
) {
    suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Unit>, e: Throwable) = viewModel.hideProgress()
}
