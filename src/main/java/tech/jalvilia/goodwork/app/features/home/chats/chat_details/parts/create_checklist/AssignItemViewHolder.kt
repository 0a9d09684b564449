/*
 * Binds a Contact to an assign-item row. It sets the binding's contact variable, writes the name
 * and toggles its visibility from a caller-supplied flag.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_checklist

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tech.jalvilia.goodwork.app.data.models.Contact
import tech.jalvilia.goodwork.app.databinding.ItemAssignItemBinding
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag

class AssignItemViewHolder(
        itemView: View,
        ) : RecyclerView.ViewHolder(itemView) {

    val binding: ItemAssignItemBinding = ItemAssignItemBinding.bind(itemView)

    fun bind(item: Contact, isVisibleName: Boolean) {
        with(binding) {
            contact = item
            tvName.text = item.name
            tvName.visibilityDependsFlag(isVisibleName)
            // Puts the contact's JSON in the row's content description, so every row carries its
            // full contact data.
            root.contentDescription = item.toJson()
        }
    }
}
