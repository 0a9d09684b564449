package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import tech.jalvilia.goodwork.app.data.models.Contact

internal class SelectedContactIndexMatcher(
    private val fragment: AskToFillFragment,
    private val index: Int
) : (Contact) -> Boolean {
    /**
     * Compares ids only, and reads the selected list when called, so the index must still be
     * valid then.
     */
    override fun invoke(contact: Contact): Boolean {
        return contact.id == fragment.dataSourceSelectedContacts[index].id
    }
}
