/*
 * Shows the view model's progress indicator when invoked with the flow's collector.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

internal class DeleteRoleShowProgress(
    private val viewModel: ContactDetailsViewModel
) {
    suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Unit>) = viewModel.showProgress()
}
