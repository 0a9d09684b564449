package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateLocationsMapFlow(
    private val originalFlow: Flow<ArrayList<OrganisationRole>>,
    private val model: ContactDetailsViewModel
) : Flow<Unit> {
    /**
     * Each collect re-collects originalFlow, mapping every roles list to one Unit emission.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        originalFlow.collect(UpdateLocationsMapCollector(collector, model))
    }
}
