/*
 * Receives lists of account roles, stores each one in the session's roles controller, and then
 * passes a bare Unit downstream.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.AccountRole

class AccountRolesCollector(
    private val collector: FlowCollector<Unit>,
    private val model: ContactDetailsViewModel
) : FlowCollector<ArrayList<AccountRole>> {
    override suspend fun emit(value: ArrayList<AccountRole>) {
        model.appSession.organisationRolesController.onAccountRolesObtained.value = value
        // The Unit is emitted after the store, so the new value is already set when downstream
        // runs.
        collector.emit(Unit)
    }
}
