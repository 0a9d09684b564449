/*
 * Configures the rows of the selected-contacts list, which are
 * CreateTeamSelectedContactItemViewHolder instances filled by SelectedContactBinder. A tap on the
 * row itself goes to SelectedContactClick. A separate child click on the row's remove icon is
 * wired to SelectedContactRemoveClick for the same fragment.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import com.afollestad.recyclical.ItemDefinition
import com.afollestad.recyclical.itemdefinition.RealItemDefinition
import com.afollestad.recyclical.itemdefinition.realDefinition

import tech.jalvilia.goodwork.app.data.models.Contact
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.parts.CreateTeamSelectedContactItemViewHolder

internal class SelectedContactDefinition(private val fragment: AskToFillFragment) :
    (ItemDefinition<Contact, CreateTeamSelectedContactItemViewHolder>) -> Unit {
    override fun invoke(definition: ItemDefinition<Contact, CreateTeamSelectedContactItemViewHolder>) {
        definition.onBind(::CreateTeamSelectedContactItemViewHolder, SelectedContactBinder)
        definition.onClick(
            SelectedContactClick
        )
        // The child click pairs the holder class with SelectedContactRemoveIconGetter, which names
        // the view to listen on, and with the handler that runs when that view is tapped.
        definition.realDefinition().childClickDataList += RealItemDefinition.ChildClickData(
            CreateTeamSelectedContactItemViewHolder::class.java,
            SelectedContactRemoveIconGetter,
            SelectedContactRemoveClick(fragment)
        )
    }
}
