/*
 * Configures how recyclical renders selected-group rows and reacts to them: each row gets a
 * GroupSelectedItemViewHolder bound by GroupSelectedBind, and both the row click and the
 * remove-icon click are wired.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import com.afollestad.recyclical.ItemDefinition
import com.afollestad.recyclical.onChildViewClick

import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts.GroupSelectedItemViewHolder
import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts.GroupWrapper

internal class GroupSelectedDefinition(
    private val fragment: AskToFillFragment
) : (ItemDefinition<GroupWrapper, GroupSelectedItemViewHolder>) -> Unit {
    override fun invoke(definition: ItemDefinition<GroupWrapper, GroupSelectedItemViewHolder>) {
        definition.apply {
            onBind(::GroupSelectedItemViewHolder, GroupSelectedBind)
            onClick(GroupSelectedClick)
            // The remove icon is found on each holder through GroupSelectedRemoveProperty, and the
            // fragment is passed on so the handler can edit both group data sources.
            onChildViewClick(
                GroupSelectedRemoveProperty,
                GroupSelectedChildClick(fragment)
            )
        }
    }
}
