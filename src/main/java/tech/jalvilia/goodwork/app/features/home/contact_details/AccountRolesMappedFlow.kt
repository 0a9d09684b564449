/*
 * Wraps a flow of account-role lists so that collecting it stores each list through a new
 * AccountRolesCollector and yields one Unit per list.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.AccountRole

class AccountRolesMappedFlow(
    private val flow: Flow<ArrayList<AccountRole>>,
    private val model: ContactDetailsViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(AccountRolesCollector(collector, model))
    }
}
