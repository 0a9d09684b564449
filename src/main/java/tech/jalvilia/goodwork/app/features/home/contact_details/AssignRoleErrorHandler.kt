/*
 * Passes a failure from the role-assignment flow to the view model's server error handling, along
 * with the view model's context.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

internal class AssignRoleErrorHandler(
    private val viewModel: ContactDetailsViewModel
) {
    suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Unit>, e: Throwable) =
        viewModel.handleServerError(viewModel.context, e)
}
