/*
 * Handles each organization response from upstream: it stores the response in preferences under
 * the current-organization key, publishes it through the session's onOrganizationObtained value,
 * logs the shared user as JSON, and then emits Unit downstream.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.utils.toJson
import timber.log.Timber

class SaveAndLogOrganizationCollector(
    private val downstream: FlowCollector<Unit>,
    private val viewModel: ContactDetailsViewModel,
    private val user: Ref.ObjectRef<OrganizationUser>
) : FlowCollector<OrganizationResponse> {

    override suspend fun emit(value: OrganizationResponse) {
        viewModel.appPrefs.saveForType("ARG_CURRENT_ORGANIZATION", value)
        viewModel.appSession.onOrganizationObtained.value = value
        Timber.d("updateAccountInOrganization user " + user.element?.toJson())
        // Because this emit comes last, the downstream collector, such as a success callback, runs
        // only after the organization has been saved and published.
        downstream.emit(Unit)
    }

}
