/*
 * Shows the view model's progress indicator when an organization update flow starts, before any
 * response is emitted.
 */
package tech.jalvilia.goodwork.app.features.home.library

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse

class UpdateOrganizationShowProgress(private val viewModel: LibraryViewModel) {
    suspend operator fun invoke(collector: FlowCollector<OrganizationResponse>) {
        viewModel.showProgress()
    }
}
