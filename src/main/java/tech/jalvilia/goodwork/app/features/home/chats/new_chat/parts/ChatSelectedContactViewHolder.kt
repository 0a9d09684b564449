/*
 * Binds one organization user to a selected-contact chip. It stores the user's JSON as the chip's
 * content description. A flag decides whether the remove icon shows.
 */
package tech.jalvilia.goodwork.app.features.home.chats.new_chat.parts

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.databinding.ItemChatContactSelectedBinding
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag

class ChatSelectedContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    // View element
    val binding = ItemChatContactSelectedBinding.bind(itemView)
    /**
     * The remove icon is exposed as its own property, so holders of this ViewHolder can reach it
     * without going through the binding.
     */
    val ivRemove: ImageView = binding.ivRemove

    /**
     * Callers that leave out the flag get a visible remove icon. A null is passed straight on to
     * visibilityDependsFlag.
     */
    fun bind(item: OrganizationUser, isVisibleRemoveIcon: Boolean? = true) {
        with(binding) {
            contact = item
            root.contentDescription = item.toJson()
            ivRemove visibilityDependsFlag isVisibleRemoveIcon
        }
    }
}
