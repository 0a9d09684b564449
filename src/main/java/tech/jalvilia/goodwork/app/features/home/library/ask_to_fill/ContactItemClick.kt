/*
 * Handles a tap on a contact row by flipping that contact's isSelected in the fragment's
 * dataSourceContacts. It then redraws the row and asks the fragment to recheck the selection.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import com.afollestad.recyclical.viewholder.SelectionStateProvider

import tech.jalvilia.goodwork.app.data.models.Contact

internal class ContactItemClick(private val fragment: AskToFillFragment) :
    (SelectionStateProvider<Contact>, Int) -> Unit {
    override fun invoke(provider: SelectionStateProvider<Contact>, index: Int) {
        // A null isSelected counts as false, so the first tap on an unset contact makes it true.
        fragment.dataSourceContacts[index]
            .isSelected = !(fragment.dataSourceContacts[index]
            .isSelected ?: false)
        fragment.dataSourceContacts.invalidateAt(index)
        // This runs after the flag changes, so the check sees the new state.
        fragment.checkSelection()
    }
}
