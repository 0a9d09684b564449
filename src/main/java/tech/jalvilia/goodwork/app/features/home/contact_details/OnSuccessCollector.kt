/*
 * For each Unit emitted, calls the optional success callback with the user the shared reference
 * holds at that moment; a null callback makes each emission do nothing.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.OrganizationUser

internal class OnSuccessCollector(
    private val onSuccess: ((OrganizationUser?) -> Unit)?,
    private val user: Ref.ObjectRef<OrganizationUser?>
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        onSuccess?.invoke(user.element)
    }

}
