/*
 * Stores each received role list in the session's roles controller, then emits Unit downstream, so
 * later stages get only a signal, not the roles.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.AccountRole

class UpdateLocationsMapCollector(
    private val safeFlow: FlowCollector<Unit>,
    private val model: ContactDetailsViewModel
) : FlowCollector<ArrayList<AccountRole>> {
    override suspend fun emit(value: ArrayList<AccountRole>) {
        model.appSession.organisationRolesController.onAccountRolesObtained.value = value
        safeFlow.emit(Unit)
    }
}
