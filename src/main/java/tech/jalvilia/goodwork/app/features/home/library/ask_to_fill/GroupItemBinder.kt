/*
 * Binds a group row by handing the GroupWrapper to GroupSelectItemViewHolder.bind. The index is
 * ignored, so what a row shows comes only from its item.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts.GroupSelectItemViewHolder
import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts.GroupWrapper

internal object GroupItemBinder : (GroupSelectItemViewHolder, Int, GroupWrapper) -> Unit {
    override fun invoke(holder: GroupSelectItemViewHolder, index: Int, item: GroupWrapper) {
        holder.bind(item)
    }
}
