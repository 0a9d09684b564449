/*
 * Requests the session's current organization from the organization repository and returns its
 * flow; a null id, when no organization is set, is passed on unchanged.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.Flow
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse

internal class FetchCurrentOrganization(private val viewModel: ContactDetailsViewModel) {
    
    suspend operator fun invoke(response: OrganizationResponse): Flow<OrganizationResponse> {
        return viewModel.organizationRepo.getOrganization(viewModel.appSession.currentOrganization?.id)
    }

}
