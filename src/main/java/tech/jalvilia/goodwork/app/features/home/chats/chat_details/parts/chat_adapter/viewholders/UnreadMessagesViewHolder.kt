package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.viewholders

import androidx.recyclerview.widget.RecyclerView

import tech.jalvilia.goodwork.app.databinding.ItemChatUnreadMessagesBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatMessageItem

class UnreadMessagesViewHolder(val binding: ItemChatUnreadMessagesBinding) :
    RecyclerView.ViewHolder(binding.root) {
    var item: ChatMessageItem? = null
    fun bind(date: Long?) {
    }
}
