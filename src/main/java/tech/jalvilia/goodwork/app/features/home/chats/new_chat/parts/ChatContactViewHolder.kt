/*
 * Binds one organization user to a contact row. It sets the layout's contact variable and stores
 * the user's JSON in the row's content description. The check mark's visibility follows the
 * recyclical selection flag.
 */
package tech.jalvilia.goodwork.app.features.home.chats.new_chat.parts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.viewholder.isSelected
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.databinding.ItemChatContactBinding
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag

class ChatContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    // View element
    val binding = ItemChatContactBinding.bind(itemView)

    fun bind(item: OrganizationUser) {
        with(binding) {
            contact = item
            root.contentDescription = item.toJson()
            // isSelected is the flag imported from recyclical and is read anew on every bind.
            ivSelected visibilityDependsFlag isSelected
        }
    }
}
