/*
 * Predicate that matches a team to the selected team at a fixed index by name alone, so any teams
 * with equal names match.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import tech.jalvilia.goodwork.app.data.models.Team

internal class TeamSelectedIndexMatch(
    private val fragment: AskToFillFragment,
    private val index: Int
) : (Team) -> Boolean {

    override fun invoke(it: Team): Boolean {
        return it.name == fragment.dataSourceSelectedTeams[index].name
    }
}
