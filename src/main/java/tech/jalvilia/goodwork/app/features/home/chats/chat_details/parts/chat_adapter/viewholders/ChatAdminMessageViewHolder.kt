package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.viewholders

import androidx.recyclerview.widget.RecyclerView

import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.databinding.ItemChatAdminMessageBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatMessageItem

class ChatAdminMessageViewHolder(val binding: ItemChatAdminMessageBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ChatMessageItem?, appSession: AppSession) {
        // Show "You" instead of the current user's own name
        val isMessageWithMyName = item?.message?.contains(
            appSession.currentOrganizationAccount?.name.toString()
        ) ?: false
        val messsageText = when {
            isMessageWithMyName -> item?.message?.replace(
                appSession.currentOrganizationAccount?.name.toString(),
                "You"
            )
            else -> item?.message
        }
        binding.tvCreatedInfo.text = messsageText
    }

}
