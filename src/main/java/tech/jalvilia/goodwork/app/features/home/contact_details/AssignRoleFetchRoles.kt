/*
 * Turns an OrganisationRole into a fresh flow of the account's roles from the repository, scoped
 * to the session's current organisation.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.Flow
import tech.jalvilia.goodwork.app.data.AccountRole
import tech.jalvilia.goodwork.app.data.models.OrganisationRole

internal class AssignRoleFetchRoles(
    private val viewModel: ContactDetailsViewModel,
    private val accountId: Int?
) {
    suspend operator fun invoke(role: OrganisationRole): Flow<ArrayList<AccountRole>> {
        // The organisation id is null when the session has no current organisation, and accountId
        // may be null too; both are passed to the repository as they are.
        return viewModel.accountsRolesRepo.getAccountRoles(
            viewModel.appSession.currentOrganization?.id, accountId
        )
    }
}
