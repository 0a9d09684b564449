/*
 * Binds a row of the selected-contacts list by passing the contact to
 * CreateTeamSelectedContactItemViewHolder.bind. The index is unused, so rows depend only on their
 * item.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import tech.jalvilia.goodwork.app.data.models.Contact
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.parts.CreateTeamSelectedContactItemViewHolder

internal object SelectedContactBinder :
    (CreateTeamSelectedContactItemViewHolder, Int, Contact) -> Unit {
    override fun invoke(holder: CreateTeamSelectedContactItemViewHolder, index: Int, item: Contact) {
        holder.bind(item)
    }
}
