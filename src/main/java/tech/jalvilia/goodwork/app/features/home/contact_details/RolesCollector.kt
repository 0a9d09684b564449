/*
 * Stores each emitted list as organisation roles in the session's roles controller, then emits
 * Unit downstream.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.OrganisationRole

class RolesCollector<T>(
    private val collector: FlowCollector<Unit>,
    private val model: ContactDetailsViewModel
) : FlowCollector<ArrayList<T>> {
    override suspend fun emit(value: ArrayList<T>) {
        // T must be OrganisationRole, because type erasure leaves this cast unchecked at runtime.
        model.appSession.organisationRolesController.onRolesObtained.value = value as ArrayList<OrganisationRole>
        collector.emit(Unit)
    }
}
