/*
 * Shows progress at the start of the organization-update flow, balanced by the completion handler
 * that hides it.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse

internal class UpdateCurrentOrganizationOnStart(private val viewModel: TasksViewModel) {
    suspend operator fun invoke(collector: FlowCollector<OrganizationResponse>) {
        viewModel.showProgress()
    }
}
