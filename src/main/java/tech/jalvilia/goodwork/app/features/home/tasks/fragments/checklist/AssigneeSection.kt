/*
 * Fills one popup-menu section with assignee actions: a change-assignee item is always added, and
 * a chat-with-assignee item follows it only when the fragment's isAssignedToMe() returns false.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import androidx.fragment.app.FragmentActivity
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder

class AssigneeSection(
    private val fragment: ChecklistDetailsFragment,
    private val activity: FragmentActivity
) : (MaterialPopupMenuBuilder.SectionHolder) -> Unit {

    override fun invoke(sectionHolder: MaterialPopupMenuBuilder.SectionHolder) {
        sectionHolder.apply {
            item(ChangeAssigneeItem(fragment, activity))
            if (!fragment.isAssignedToMe())
                item(ChatWithAssigneeItem(fragment))
        }
    }
}
