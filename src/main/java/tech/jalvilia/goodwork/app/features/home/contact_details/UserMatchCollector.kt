/*
 * Looks up the given organisation user in each emitted value's invited list, passes any match to
 * onSuccess and logs it.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.FlowCollector

import tech.jalvilia.goodwork.app.data.models.Employees
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.utils.toJson

import timber.log.Timber

class UserMatchCollector(
    private val organizationUser: OrganizationUser?,
    private val onSuccess: (user: OrganizationUser) -> Unit,
) : FlowCollector<Employees> {
    override suspend fun emit(value: Employees) {
        val user =
            value.invited.find {
                it.id == organizationUser?.id
            }.also {
                if (it != null) {
                    // Only the first matching entry, if there is one, reaches onSuccess.
                    onSuccess(it)
                }
            }
        // This log line runs whether or not a match was found.
        Timber.d("user ${user.toJson()}")
    }
}
