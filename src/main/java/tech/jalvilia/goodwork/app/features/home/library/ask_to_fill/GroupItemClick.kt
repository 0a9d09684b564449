/*
 * Handles a tap on a group row by flipping the wrapper's isSelected in dataSourceGroups. It then
 * redraws that row and has the fragment recheck the selection.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import com.afollestad.recyclical.viewholder.SelectionStateProvider

import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts.GroupWrapper

internal class GroupItemClick(private val fragment: AskToFillFragment) :
    (SelectionStateProvider<GroupWrapper>, Int) -> Unit {
    override fun invoke(provider: SelectionStateProvider<GroupWrapper>, index: Int) {
        // isSelected is negated directly with no null default, unlike the contact click.
        fragment.dataSourceGroups[index]
            .isSelected = !fragment.dataSourceGroups[index].isSelected
        fragment.dataSourceGroups.invalidateAt(index)
        // This is called after the toggle and redraw, so the check reads the updated flag.
        fragment.checkSelection()
    }
}
