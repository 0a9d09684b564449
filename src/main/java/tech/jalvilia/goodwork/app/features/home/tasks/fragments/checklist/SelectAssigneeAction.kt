/*
 * Menu callback that opens SelectAssigneeDialog with a localized title, the current assignee id
 * and the view model's appSession. The outcome is handed to separate selected and dismiss
 * callbacks, and the selected callback holds the same fragment.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.parts.SelectAssigneeDialog

class SelectAssigneeAction(
    private val activity: FragmentActivity,
    private val fragment: ChecklistDetailsFragment
) : () -> Unit {

    override fun invoke() {
        // The assignee id is null when either the checklist or its assignee is null, and it is
        // passed to the dialog unchanged.
        SelectAssigneeDialog.showDialog(
            activity as Activity,
            fragment.getString(R.string.select_assignee),
            fragment.checklist?.assignee?.id,
            fragment.viewModel.appSession,
            AssigneeSelectedCallback(fragment),
            AssigneeDismissCallback
        )
    }
}
