/*
 * Configures the change-due-date popup item with a calendar icon and a localized label. Its
 * ChangeDueDateAction callback delegates the tap to the fragment's onClickDueDate.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder
import tech.jalvilia.goodwork.app.R

class ChangeDueDateItem(
    private val fragment: ChecklistDetailsFragment
) : (MaterialPopupMenuBuilder.ItemHolder) -> Unit {

    override fun invoke(itemHolder: MaterialPopupMenuBuilder.ItemHolder) {
        itemHolder.apply {
            icon = R.drawable.ic_icon_ionic_md_calendar
            label = fragment.getString(R.string.change_due_date)
            callback = ChangeDueDateAction(fragment = fragment)
        }
    }
}
