/*
 * A terminal collector that consumes Unit emissions with no side effects, so collecting only
 * drives the upstream work.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.FlowCollector

internal object DeleteRoleSuccessCollector : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
    }
}
