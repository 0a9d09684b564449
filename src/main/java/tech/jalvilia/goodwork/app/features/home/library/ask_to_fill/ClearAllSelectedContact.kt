/*
 * Sets a contact's isSelected to false, so applying it to each contact clears a selection.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import tech.jalvilia.goodwork.app.data.models.Contact

internal object ClearAllSelectedContact : (Contact) -> Unit {
    override fun invoke(contact: Contact) {
        contact.isSelected = false
    }
}
