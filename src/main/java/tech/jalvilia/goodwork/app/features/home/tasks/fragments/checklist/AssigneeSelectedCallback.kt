package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import tech.jalvilia.goodwork.app.data.models.OrganizationUser

/**
 * Reassigns the checklist to the picked user.
 */
class AssigneeSelectedCallback(private val fragment: ChecklistDetailsFragment) : (OrganizationUser) -> Unit {
    override fun invoke(user: OrganizationUser) = fragment.updateAssignee(user.id?.toString())
}

/**
 * Closing the picker without a choice changes nothing.
 */
object AssigneeDismissCallback : () -> Unit {
    override fun invoke() {}
}
