/*
 * Configures selected-team rows for recyclical: each row gets a TeamSelectedItemViewHolder bound
 * by TeamSelectedBind, row taps go to TeamSelectedClick, and remove-icon taps go to
 * TeamSelectedChildClick.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import com.afollestad.recyclical.ItemDefinition
import com.afollestad.recyclical.onChildViewClick

import tech.jalvilia.goodwork.app.data.models.Team
import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts.TeamSelectedItemViewHolder

internal class TeamSelectedDefinition(
    private val fragment: AskToFillFragment
) : (ItemDefinition<Team, TeamSelectedItemViewHolder>) -> Unit {
    override fun invoke(definition: ItemDefinition<Team, TeamSelectedItemViewHolder>) {
        definition.apply {
            onBind(::TeamSelectedItemViewHolder, TeamSelectedBind)
            onClick(TeamSelectedClick)
            // The icon is looked up through TeamSelectedRemoveProperty, and the fragment reference
            // lets the handler update both team data sources.
            onChildViewClick(
                TeamSelectedRemoveProperty,
                TeamSelectedChildClick(fragment)
            )
        }
    }
}
