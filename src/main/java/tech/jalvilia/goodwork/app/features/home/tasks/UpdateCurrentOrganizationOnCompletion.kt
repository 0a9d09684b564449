/*
 * Hides progress once the organization-update flow ends, with the same action whether the
 * throwable is null or not.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse

internal class UpdateCurrentOrganizationOnCompletion(private val viewModel: TasksViewModel) {
    suspend operator fun invoke(collector: FlowCollector<OrganizationResponse>, e: Throwable?) {
        viewModel.hideProgress()
    }
}
