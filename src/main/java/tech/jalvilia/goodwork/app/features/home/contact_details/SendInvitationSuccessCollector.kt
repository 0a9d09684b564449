/*
 * Hands every emitted organization user straight to the onSuccess callback, with no storing or
 * transforming of its own.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.OrganizationUser

internal class SendInvitationSuccessCollector(
    private val onSuccess: (OrganizationUser) -> Unit,
) : FlowCollector<OrganizationUser> {

    override suspend fun emit(value: OrganizationUser) {
        onSuccess(value)
    }
}
