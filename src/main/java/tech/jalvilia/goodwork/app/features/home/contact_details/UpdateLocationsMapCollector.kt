package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.FlowCollector

class UpdateLocationsMapCollector(
    private val safeFlow: FlowCollector<Unit>,
    private val model: ContactDetailsViewModel
) : FlowCollector<ArrayList<OrganisationRole>> {
    /**
     * Stores the received roles before forwarding Unit, so success handling runs after the roles
     * are updated.
     */
    override suspend fun emit(value: ArrayList<OrganisationRole>) {
        model.appSession.organisationRolesController.onAccountRolesObtained.value = value
        safeFlow.emit(Unit)
    }
}
