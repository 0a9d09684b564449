/*
 * Binds a selected-team row by passing the Team to its TeamSelectedItemViewHolder; the index
 * argument is ignored.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import tech.jalvilia.goodwork.app.data.models.Team
import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts.TeamSelectedItemViewHolder

internal object TeamSelectedBind : (TeamSelectedItemViewHolder, Int, Team) -> Unit {
    override fun invoke(holder: TeamSelectedItemViewHolder, index: Int, item: Team) {
        holder.bind(item)
    }
}
