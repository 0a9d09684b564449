/*
 * Shows group channels in a RecyclerView. Two lists are kept: allList, filled by init, and list,
 * the shown rows replaced by replaceAll. removeItem updates both. Each row reports select and
 * delete with its channel, and a touch down with its adapter position. Companion helpers work out
 * a display name and check the session's delete permission.
 */
package tech.jalvilia.goodwork.app.features.home.chats.parts

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sendbird.android.channel.GroupChannel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.ChatPermission
import tech.jalvilia.goodwork.app.data.models.ChatType
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.databinding.ItemChatBinding
import tech.jalvilia.goodwork.app.utils.getChatId
import tech.jalvilia.goodwork.app.utils.toFormatInLocalTimezone
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag

class ChatListAdapter(
    val account: OrganizationUser?,
    val appSession: AppSession,
    val onDelete: (GroupChannel) -> Unit,
    val onSelect: (GroupChannel) -> Unit,
    val onSwiped: (Int) -> Unit,
) : RecyclerView.Adapter<ChatListAdapter.Holder>() {

    /**
     * Only this list drives item count and binding.
     */
    val list = mutableListOf<GroupChannel>()
    /**
     * Changed only by init and removeItem; replaceAll leaves it alone.
     */
    val allList = mutableListOf<GroupChannel>()

    class Holder(val binding: ItemChatBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null argument just empties the list.
     */
    fun init(channels: List<GroupChannel>?) {
        allList.clear()
        channels?.let { allList.addAll(it) }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceAll(channels: List<GroupChannel>) {
        list.clear()
        list.addAll(channels)
        notifyDataSetChanged()
    }

    fun clear() = replaceAll(emptyList())

    /**
     * Example: a channel at index 2 of list triggers notifyItemRemoved(2). A channel only in
     * allList is removed with no notification.
     */
    fun removeItem(channel: GroupChannel) {
        allList.remove(channel)
        val index = list.indexOf(channel)
        if (index != -1) {
            list.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemChatBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val channel = list[position]
        with(holder.binding) {
            tvName.text = getNameForChanel(channel, account)
            tvLastMessage.text = channel.lastMessage?.message
            tvTime.text = channel.lastMessage?.createdAt?.toFormatInLocalTimezone("hh:mm a")
            tvUnread.text = channel.unreadMessageCount.toString()
            // Hidden when the unread count is 0.
            tvUnread visibilityDependsFlag (channel.unreadMessageCount > 0)
            llContent.setOnClickListener { onSelect(channel) }
            tvDelete.setOnClickListener { onDelete(channel) }
            // The position is read at touch time, so it reflects earlier removals. Returning false
            // lets clicks and swipes still receive the event.
            root.setOnTouchListener { _, e ->
                if (e.actionMasked == MotionEvent.ACTION_DOWN) onSwiped(holder.bindingAdapterPosition)
                false
            }
        }
    }

    companion object {
        /**
         * A direct chat shows the first member whose id differs from the account's; with a null
         * account that is the first member. A personal chat shows the account's name, and any
         * other type the channel's own name.
         */
        fun getNameForChanel(channel: GroupChannel, account: OrganizationUser?): String? = when (channel.customType) {
            ChatType.DIRECT.toString() -> channel.members.find { it.userId != account?.id?.toString() }?.nickname
            ChatType.PERSONAL.toString() -> account?.name
            else -> channel.name
        }

        /**
         * True only when the session holds an entry for this chat's id whose permissions include
         * CAN_DELETE. A missing list, entry or chat id gives false.
         */
        fun canDeleteChat(appSession: AppSession, channel: GroupChannel) =
            appSession.getChatPermissions()?.find { it.chatId == channel.getChatId()?.toString() }
                ?.permissions?.contains(ChatPermission.CAN_DELETE.toString()) == true
    }
}
