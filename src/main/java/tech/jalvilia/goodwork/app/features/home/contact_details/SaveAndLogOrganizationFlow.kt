/*
 * Turns an organization flow into a flow of Unit. Each call to collect subscribes to the upstream
 * through SaveAndLogOrganizationCollector, so nothing is saved until something collects. The user
 * reference is shared, so the log shows the user held at the time each response arrives.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse
import tech.jalvilia.goodwork.app.data.models.OrganizationUser

class SaveAndLogOrganizationFlow(
    private val upstream: Flow<OrganizationResponse>,
    private val viewModel: ContactDetailsViewModel,
    private val user: Ref.ObjectRef<OrganizationUser>
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(SaveAndLogOrganizationCollector(collector, viewModel, user))
    }

}
