/*
 * Given a Unit, returns a flow of the account's roles from the repository, scoped to the session's
 * current organisation id.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.Flow
import tech.jalvilia.goodwork.app.data.AccountRole

internal class DeleteRoleFetchRoles(
    private val viewModel: ContactDetailsViewModel,
    private val accountId: Int?
) {
    suspend operator fun invoke(unit: Unit): Flow<ArrayList<AccountRole>> {
        // With no current organisation, the organisation id passed on is null.
        return viewModel.accountsRolesRepo.getAccountRoles(
            viewModel.appSession.currentOrganization?.id, accountId
        )
    }
}
