/*
 * Sets up recyclical for team rows: each row gets a TeamItemViewHolder bound by TeamBind, and a
 * tap runs TeamClick, which needs the fragment to reach its team list and its selection check.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import com.afollestad.recyclical.ItemDefinition

import tech.jalvilia.goodwork.app.data.models.Team
import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts.TeamItemViewHolder

internal class TeamDefinition(
    private val fragment: AskToFillFragment
) : (ItemDefinition<Team, TeamItemViewHolder>) -> Unit {

    override fun invoke(definition: ItemDefinition<Team, TeamItemViewHolder>) {
        definition.apply {
            onBind(::TeamItemViewHolder, TeamBind)
            onClick(TeamClick(fragment))
        }
    }
}
