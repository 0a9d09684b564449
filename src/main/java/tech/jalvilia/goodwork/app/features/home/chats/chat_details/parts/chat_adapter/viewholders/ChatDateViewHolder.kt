package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.viewholders

import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.ItemChatDateBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatMessageItem
import tech.jalvilia.goodwork.app.utils.isSameDay
import tech.jalvilia.goodwork.app.utils.toFormatInLocalTimezone

class ChatDateViewHolder(val binding: ItemChatDateBinding) :
    RecyclerView.ViewHolder(binding.root) {
    var item: ChatMessageItem? = null
    fun bind(date: Long?) {

        if (isSameDay(date, Calendar.getInstance().time.time))
            binding.tvDate.text = binding.root.context.getString(R.string.today)
        else binding.tvDate.text = date?.toFormatInLocalTimezone("MMMM d,yyyy")
    }
}
