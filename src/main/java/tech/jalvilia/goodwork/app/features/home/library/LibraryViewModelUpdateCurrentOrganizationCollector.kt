/*
 * Collects organization responses from a flow and calls onSuccess once for each emitted value,
 * without reading the response itself.
 */
package tech.jalvilia.goodwork.app.features.home.library

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse

internal class LibraryViewModelUpdateCurrentOrganizationCollector(private val onSuccess: () -> Unit) : FlowCollector<OrganizationResponse> {

    override suspend fun emit(response: OrganizationResponse) {
        onSuccess()
    }
}
