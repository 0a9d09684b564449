/*
 * Presents a flow of role lists as a flow of Unit, storing each list through
 * AssignRoleRolesCollector before reporting it downstream.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.Flow
import tech.jalvilia.goodwork.app.data.AccountRole

class AssignRoleRolesMapper(
    private val flow: Flow<ArrayList<AccountRole>>,
    private val viewModel: ContactDetailsViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Unit>) {
        // The source flow runs only when this flow is collected, and it runs again on each
        // collection.
        flow.collect(AssignRoleRolesCollector(collector, viewModel))
    }
}
