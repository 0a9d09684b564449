/*
 * Binds a team row by passing the Team to its TeamItemViewHolder; the adapter position is not
 * used.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import tech.jalvilia.goodwork.app.data.models.Team
import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts.TeamItemViewHolder

internal object TeamBind : (TeamItemViewHolder, Int, Team) -> Unit {
    override fun invoke(viewHolder: TeamItemViewHolder, index: Int, item: Team) {
        viewHolder.bind(item)
    }
}
