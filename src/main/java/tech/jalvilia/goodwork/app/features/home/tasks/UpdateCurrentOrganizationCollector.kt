/*
 * Calls onSuccess once per emitted organization response and drops the response itself, so callers
 * learn only that an update succeeded.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse

internal class UpdateCurrentOrganizationCollector(
    private val onSuccess: () -> Unit
) : FlowCollector<OrganizationResponse> {
    override suspend fun emit(value: OrganizationResponse) {
        onSuccess()
    }
}
