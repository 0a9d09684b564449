/*
 * Builds the change-assignee popup-menu item with an icon, a localized label and a
 * SelectAssigneeAction callback that opens the assignee picker dialog.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import androidx.fragment.app.FragmentActivity
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder
import tech.jalvilia.goodwork.app.R

class ChangeAssigneeItem(
    private val fragment: ChecklistDetailsFragment,
    private val activity: FragmentActivity
) : (MaterialPopupMenuBuilder.ItemHolder) -> Unit {

    override fun invoke(itemHolder: MaterialPopupMenuBuilder.ItemHolder) {
        itemHolder.apply {
            icon = R.drawable.ic_assignee
            // The label comes from the fragment, while the activity is only passed on to the
            // callback, which needs it to show the dialog.
            label = fragment.getString(R.string.change_assignee)
            callback = SelectAssigneeAction(activity, fragment)
        }
    }
}
