/*
 * Hides the view model's progress indicator when an organization update flow ends with an
 * exception; the collector is not read.
 */
package tech.jalvilia.goodwork.app.features.home.library

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse

class UpdateOrganizationHideProgress(private val viewModel: LibraryViewModel) {
    suspend operator fun invoke(collector: FlowCollector<OrganizationResponse>, e: Throwable) {
        viewModel.hideProgress()
    }
}
