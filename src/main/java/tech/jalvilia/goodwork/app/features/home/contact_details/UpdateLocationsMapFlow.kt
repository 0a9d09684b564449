/*
 * Turns a flow of role lists into a flow of Unit; collecting it collects the source through a
 * wrapper that stores each list before emitting Unit.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.AccountRole

class UpdateLocationsMapFlow(
    private val originalFlow: Flow<ArrayList<AccountRole>>,
    private val model: ContactDetailsViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        originalFlow.collect(UpdateLocationsMapCollector(collector, model))
    }
}
