/*
 * Turns an organization flow into a flow of Unit. Each collection runs the upstream through
 * SaveOrganizationCollector, so responses are saved only while the flow is being collected.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse

class SaveOrganizationFlow(
    private val upstream: Flow<OrganizationResponse>,
    private val viewModel: ContactDetailsViewModel
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(SaveOrganizationCollector(collector, viewModel))
    }

}
