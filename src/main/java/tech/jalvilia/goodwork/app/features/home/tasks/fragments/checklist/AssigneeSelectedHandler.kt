/*
 * Passes the chosen organization user to the fragment's updateAssignee as its id in text form; a
 * null user or id gives null.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import tech.jalvilia.goodwork.app.data.models.OrganizationUser

internal class AssigneeSelectedHandler(private val fragment: ChecklistDetailsFragment) :
    (OrganizationUser?) -> Unit {
    override fun invoke(organizationUser: OrganizationUser?) {
        fragment.updateAssignee(organizationUser?.id?.toString())
    }

}
