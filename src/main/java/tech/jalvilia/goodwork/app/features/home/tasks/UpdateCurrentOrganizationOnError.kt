/*
 * Passes any throwable from the organization-update flow, with the view model's context, to its
 * server-error handler; nothing is rethrown here.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse

internal class UpdateCurrentOrganizationOnError(private val viewModel: TasksViewModel) {
    suspend operator fun invoke(collector: FlowCollector<OrganizationResponse>, e: Throwable) {
        viewModel.handleServerError(viewModel.context, e)
    }
}
