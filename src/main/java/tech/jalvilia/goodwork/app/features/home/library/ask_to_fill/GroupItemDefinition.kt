/*
 * Configures how groups appear in the fragment's list. Rows are GroupSelectItemViewHolder
 * instances created from their constructor and filled by GroupItemBinder. Each tap goes to a
 * GroupItemClick holding the fragment, which toggles that group's selection.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import com.afollestad.recyclical.ItemDefinition

import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts.GroupSelectItemViewHolder
import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts.GroupWrapper

internal class GroupItemDefinition(private val fragment: AskToFillFragment) :
    (ItemDefinition<GroupWrapper, GroupSelectItemViewHolder>) -> Unit {
    override fun invoke(definition: ItemDefinition<GroupWrapper, GroupSelectItemViewHolder>) {
        definition.onBind(::GroupSelectItemViewHolder, GroupItemBinder)
        definition.onClick(
            GroupItemClick(fragment)
        )
    }
}
