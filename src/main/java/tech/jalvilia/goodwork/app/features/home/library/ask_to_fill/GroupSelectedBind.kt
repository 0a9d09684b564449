/*
 * Binds a selected-group row by handing the GroupWrapper to its GroupSelectedItemViewHolder; the
 * index argument is ignored, so the result depends on the item alone.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts.GroupSelectedItemViewHolder
import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts.GroupWrapper

internal object GroupSelectedBind : (GroupSelectedItemViewHolder, Int, GroupWrapper) -> Unit {
    override fun invoke(holder: GroupSelectedItemViewHolder, index: Int, item: GroupWrapper) {
        holder.bind(item)
    }
}
