/*
 * Collects each fetched organization. It stores the organization in preferences under a fixed key,
 * publishes it to the session's observable value, and then calls onSuccess.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse

internal class RemoveAccountSuccessCollector(
    private val viewModel: ContactDetailsViewModel,
    private val onSuccess: () -> Unit,
) : FlowCollector<OrganizationResponse> {

    override suspend fun emit(value: OrganizationResponse) {
        viewModel.appPrefs.saveForType("ARG_CURRENT_ORGANIZATION", value)
        viewModel.appSession.onOrganizationObtained.value = (value)
        // Runs last, so the callback sees the organization already saved and published.
        onSuccess()
    }
}
