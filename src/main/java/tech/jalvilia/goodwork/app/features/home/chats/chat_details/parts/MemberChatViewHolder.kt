/*
 * Shows one organization user as a chat member row through data binding and shows the divider only
 * when the caller passes true.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.databinding.ItemChatMemberBinding
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag

class MemberChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding = ItemChatMemberBinding.bind(itemView)

    fun bind(item: OrganizationUser, isNeedDivider: Boolean) {
        binding.contact = item
        binding.divider.visibilityDependsFlag(isNeedDivider)
    }
}
