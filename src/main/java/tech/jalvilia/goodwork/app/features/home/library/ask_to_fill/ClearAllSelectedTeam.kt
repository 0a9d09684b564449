/*
 * Sets a team's isSelected to false, so applying it to each team clears every team selection.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import tech.jalvilia.goodwork.app.data.models.Team

internal object ClearAllSelectedTeam : (Team) -> Unit {
    override fun invoke(team: Team) {
        team.isSelected = false
    }
}
