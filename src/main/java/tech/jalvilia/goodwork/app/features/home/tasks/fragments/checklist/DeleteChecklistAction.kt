/*
 * Deletes the checklist when invoked, passing whether it is assigned to the current user and its
 * id, and goes back once the view model calls back.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import androidx.fragment.app.FragmentActivity

internal class DeleteChecklistAction(
    private val fragment: ChecklistDetailsFragment,
    private val viewModel: ChecklistDetailViewModel,
    private val activity: FragmentActivity
) : Function0<Unit> {

    override fun invoke(): Unit {
        viewModel.delete(
            fragment.isAssignedToMe(),
            fragment.checklist?.id
        ) { activity.onBackPressed() }
    }
}
