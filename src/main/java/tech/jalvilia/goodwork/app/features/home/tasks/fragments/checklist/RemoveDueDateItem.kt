/*
 * Configures the remove-due-date popup item with a trash icon and a localized label. Its
 * RemoveDueDateAction callback calls updateDueDate on the fragment.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder
import tech.jalvilia.goodwork.app.R

class RemoveDueDateItem(
    private val fragment: ChecklistDetailsFragment
) : (MaterialPopupMenuBuilder.ItemHolder) -> Unit {

    override fun invoke(itemHolder: MaterialPopupMenuBuilder.ItemHolder) {
        itemHolder.apply {
            icon = R.drawable.ic_trash
            label = fragment.getString(R.string.remove_due_date)
            callback = RemoveDueDateAction(fragment = fragment)
        }
    }
}
