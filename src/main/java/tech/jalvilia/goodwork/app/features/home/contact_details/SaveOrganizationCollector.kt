/*
 * Stores each organization response in preferences, then sets it on the session's
 * onOrganizationObtained value, then signals Unit downstream. It works like
 * SaveAndLogOrganizationCollector but does not log a user.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse

class SaveOrganizationCollector(
    private val downstream: FlowCollector<Unit>,
    private val viewModel: ContactDetailsViewModel
) : FlowCollector<OrganizationResponse> {

    override suspend fun emit(value: OrganizationResponse) {
        viewModel.appPrefs.saveForType("ARG_CURRENT_ORGANIZATION", value)
        viewModel.appSession.onOrganizationObtained.value = value
        downstream.emit(Unit)
    }

}
