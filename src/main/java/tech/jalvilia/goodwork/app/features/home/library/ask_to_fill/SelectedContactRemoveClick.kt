/*
 * Removes a contact from the selected list when its remove icon is tapped. It finds the same
 * contact by id in dataSourceContacts and clears its isSelected and isLead. It then redraws that
 * row and finally drops the contact from dataSourceSelectedContacts.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import android.widget.ImageView

import com.afollestad.recyclical.viewholder.SelectionStateProvider

import tech.jalvilia.goodwork.app.data.models.Contact

internal class SelectedContactRemoveClick(private val fragment: AskToFillFragment) :
    (SelectionStateProvider<Contact>, Int, ImageView) -> Unit {
    override fun invoke(provider: SelectionStateProvider<Contact>, position: Int, view: ImageView) {
        // Finds the contact by id. This must run before removeAt, since the matcher reads this
        // position.
        val index = fragment.dataSourceContacts.indexOfFirst(
            SelectedContactIndexMatcher(fragment, position)
        )
        fragment.dataSourceContacts[index].isSelected = false
        fragment.dataSourceContacts[index].isLead = false
        // Redraws the contact's row in the main list so it shows the cleared flags.
        fragment.dataSourceContacts.invalidateAt(index)
        fragment.dataSourceSelectedContacts.removeAt(position)
    }
}
