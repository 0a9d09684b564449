/*
 * Receives each fetched role list, publishes it to the session's organisation roles controller,
 * then signals the downstream collector with Unit.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.AccountRole

class AssignRoleRolesCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Unit>,
    private val viewModel: ContactDetailsViewModel
) : FlowCollector<ArrayList<AccountRole>> {
    override suspend fun emit(value: ArrayList<AccountRole>) {
        viewModel.appSession.organisationRolesController.onAccountRolesObtained.value = value
        // Because emitting comes after storing, anything downstream runs only once the roles are
        // already published.
        downstream.emit(Unit)
    }
}
