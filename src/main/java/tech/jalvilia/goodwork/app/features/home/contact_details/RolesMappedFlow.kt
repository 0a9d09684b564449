/*
 * Turns a list flow into a Unit flow; collecting it stores each list as organisation roles through
 * a fresh RolesCollector.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RolesMappedFlow<T>(
    private val flow: Flow<ArrayList<T>>,
    private val model: ContactDetailsViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(RolesCollector(collector, model))
    }
}
