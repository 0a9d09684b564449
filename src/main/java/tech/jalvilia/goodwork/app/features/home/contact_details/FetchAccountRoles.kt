/*
 * Looks up the roles of one account within the session's current organization by asking the view
 * model's role repository and returning the flow it gives back.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import tech.jalvilia.goodwork.app.data.AccountRole

internal class FetchAccountRoles(
    private val viewModel: ContactDetailsViewModel,
    private val accountId: Int?
) {

    suspend operator fun invoke(response: Unit): Flow<ArrayList<AccountRole>> {
        return viewModel.accountsRolesRepo.getAccountRoles(viewModel.appSession.currentOrganization?.id, accountId)
    }

}
