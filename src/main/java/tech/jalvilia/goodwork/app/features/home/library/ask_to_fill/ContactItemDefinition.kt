/*
 * Configures how contacts appear in the fragment's list. Each row gets a ContactItemViewHolder
 * built from its constructor and filled by ContactItemBinder. Taps go to a ContactItemClick bound
 * to the same fragment, which toggles that contact's selection.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import com.afollestad.recyclical.ItemDefinition

import tech.jalvilia.goodwork.app.data.models.Contact
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.parts.ContactItemViewHolder

internal class ContactItemDefinition(private val fragment: AskToFillFragment) :
    (ItemDefinition<Contact, ContactItemViewHolder>) -> Unit {
    override fun invoke(definition: ItemDefinition<Contact, ContactItemViewHolder>) {
        definition.onBind(::ContactItemViewHolder, ContactItemBinder)
        definition.onClick(
            ContactItemClick(fragment)
        )
    }
}
