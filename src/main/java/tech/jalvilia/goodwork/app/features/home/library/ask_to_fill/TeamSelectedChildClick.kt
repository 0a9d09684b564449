/*
 * Removes a team from the selected list when its remove icon is tapped, after clearing isSelected
 * on the team with the same name in the full list and redrawing that row.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import android.widget.ImageView

import com.afollestad.recyclical.viewholder.SelectionStateProvider

import tech.jalvilia.goodwork.app.data.models.Team

internal class TeamSelectedChildClick(
    private val fragment: AskToFillFragment
) : (SelectionStateProvider<Team>, Int, ImageView) -> Unit {
    override fun invoke(provider: SelectionStateProvider<Team>, index: Int, ivRemove: ImageView) {
        val indexToInvalidate = fragment.dataSourceTeams.indexOfFirst(TeamSelectedIndexMatch(fragment, index))
        // Clearing the flag keeps the full list in step, so tapping that team again selects it
        // instead of deselecting it.
        with(fragment.dataSourceTeams[indexToInvalidate]) { isSelected = false }
        fragment.dataSourceTeams.invalidateAt(indexToInvalidate)
        // The lookup above reads dataSourceSelectedTeams[index], so this entry is removed only
        // after the match is found.
        fragment.dataSourceSelectedTeams.removeAt(index)
    }
}
