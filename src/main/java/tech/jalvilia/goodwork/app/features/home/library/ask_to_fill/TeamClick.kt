/*
 * Toggles a team's selection when its row is tapped, redraws that row, then lets the fragment
 * re-check the overall selection.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import com.afollestad.recyclical.viewholder.SelectionStateProvider

import tech.jalvilia.goodwork.app.data.models.Team

internal class TeamClick(
    private val fragment: AskToFillFragment
) : (SelectionStateProvider<Team>, Int) -> Unit {
    override fun invoke(provider: SelectionStateProvider<Team>, index: Int) {
        with(fragment.dataSourceTeams) {
            // A null isSelected counts as unselected, so the first tap sets it to true, and a true
            // value flips to false.
            val newValue = this[index].isSelected != true
            this[index].isSelected = newValue
            this.invalidateAt(index)
        }
        fragment.checkSelection()
    }
}
