/*
 * Menu callback for removing the due date; it calls the fragment's updateDueDate with an empty
 * string.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

class RemoveDueDateAction(private val fragment: ChecklistDetailsFragment) : () -> Unit {

    override fun invoke() {
        fragment.updateDueDate("")
    }
}
