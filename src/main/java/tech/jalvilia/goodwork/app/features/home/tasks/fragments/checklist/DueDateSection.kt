/*
 * Groups the two due-date items into one popup section. The order of the item calls sets their
 * order in the menu: change first, then remove.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder

class DueDateSection(
    private val fragment: ChecklistDetailsFragment
) : (MaterialPopupMenuBuilder.SectionHolder) -> Unit {

    override fun invoke(sectionHolder: MaterialPopupMenuBuilder.SectionHolder) {
        sectionHolder.apply {
            item(ChangeDueDateItem(fragment = fragment))
            item(RemoveDueDateItem(fragment = fragment))
        }
    }
}
