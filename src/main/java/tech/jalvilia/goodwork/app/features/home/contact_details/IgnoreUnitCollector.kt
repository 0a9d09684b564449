/*
 * Discards every Unit it receives, so collecting with it only runs the upstream side effects.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.FlowCollector

object IgnoreUnitCollector : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
    }
}
