/*
 * Handles a tap on a selected group's remove icon: it finds the group with the same channel name
 * in the full group list, redraws that row, then drops the entry from the selected list.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import android.widget.ImageView

import com.afollestad.recyclical.viewholder.SelectionStateProvider

import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts.GroupWrapper

internal class GroupSelectedChildClick(
    private val fragment: AskToFillFragment
) : (SelectionStateProvider<GroupWrapper>, Int, ImageView) -> Unit {
    override fun invoke(provider: SelectionStateProvider<GroupWrapper>, index: Int, ivRemove: ImageView) {
        val indexToInvalidate = fragment.dataSourceGroups.indexOfFirst(GroupSelectedIndexMatch(fragment, index))
        fragment.dataSourceGroups.invalidateAt(indexToInvalidate)
        // The entry is removed only after the lookup, because GroupSelectedIndexMatch reads
        // dataSourceSelectedGroups[index] and would see a different entry once it is gone.
        fragment.dataSourceSelectedGroups.removeAt(index)
    }
}
