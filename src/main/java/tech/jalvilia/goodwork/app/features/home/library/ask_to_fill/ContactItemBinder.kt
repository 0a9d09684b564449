/*
 * Binds a contact row by passing the item to ContactItemViewHolder.bind. The index argument is
 * ignored, so what a row shows depends only on its item.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import tech.jalvilia.goodwork.app.data.models.Contact
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.parts.ContactItemViewHolder

internal object ContactItemBinder : (ContactItemViewHolder, Int, Contact) -> Unit {
    override fun invoke(holder: ContactItemViewHolder, index: Int, item: Contact) {
        holder.bind(item)
    }
}
