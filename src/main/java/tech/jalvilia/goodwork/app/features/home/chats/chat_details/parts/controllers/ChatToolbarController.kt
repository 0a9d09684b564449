/*
 * Fills the chat details toolbar from a channel: the avatar, the title, and a subtitle held in
 * tvLastSeen. initToolbar branches on the channel's customType. Group, team and organization chats
 * get a member summary from setMembersList. Direct chats show the other member's nickname and,
 * through initLastSeenTime, their presence. The other member is the first one whose user id
 * differs from the current organization account's id.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers

import android.content.Context
import com.sendbird.android.channel.GroupChannel
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.models.ChatType
import tech.jalvilia.goodwork.app.databinding.FragmentChatDetailsBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChatDetailsViewModel
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ChatAdapter
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.setUserAvatar
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.toLastSeenTime
import timber.log.Timber

class ChatToolbarController(val context: Context?, val viewModel: ChatDetailsViewModel, val binding: FragmentChatDetailsBinding, val adapter: ChatAdapter?) {

    fun initToolbar(groupChannel: GroupChannel?) {
        binding.ivAvatar.setUserAvatar(groupChannel, viewModel.appSession)
        // A customType that matches no branch sets only the avatar and leaves the title and
        // subtitle unchanged.
        when (groupChannel?.customType) {
            ChatType.PERSONAL.toString() -> {
                binding.tvTile.text = viewModel.appSession.currentOrganizationAccount?.getPersonalChatName(context)
                gone(binding.tvLastSeen)
                gone(binding.ivMore)
            }
            ChatType.GROUP.toString() -> {
                binding.tvTile.text = groupChannel?.name
                setMembersList(groupChannel)
            }
            ChatType.TEAM.toString() -> {
                binding.tvTile.text = groupChannel?.name
                setMembersList(groupChannel)
            }
            ChatType.ORGANIZATION.toString() -> {
                binding.tvTile.text = groupChannel?.name
                setMembersList(groupChannel)
            }
            ChatType.DIRECT.toString() -> {
                val companion =
                    groupChannel?.members?.find { groupChannelMember ->
                        groupChannelMember?.userId != viewModel.appSession.currentOrganizationAccount?.id?.toString()
                    }
                binding.tvTile.text = companion?.nickname
                initLastSeenTime(groupChannel)
            }
        }
    }

    /**
     * This method repeats the DIRECT check so it can be called alone to refresh presence; other
     * chat types are ignored.
     */
    fun initLastSeenTime(groupChannel: GroupChannel?) {
        if (groupChannel?.customType == ChatType.DIRECT.toString()) {
            val companion =
                groupChannel.members?.find { groupChannelMember ->
                    groupChannelMember?.userId != viewModel.appSession.currentOrganizationAccount?.id?.toString()
                }

            val lastSeenAt = companion?.lastSeenAt
            Timber.d("lastSeenAt $lastSeenAt")
            // A value of 0 shows online, null or -1 shows the recently text, and any other value
            // is formatted by toLastSeenTime after the last seen label.
            if (lastSeenAt == 0L) {
                binding.tvLastSeen.text = context?.getString(R.string.online)
            } else if (lastSeenAt == null || lastSeenAt.toInt() == -1) {
                binding.tvLastSeen.text = context?.getString(R.string.last_seen_recently)
            } else {
                binding.tvLastSeen.text = "${context?.getString(R.string.last_seen)} ${lastSeenAt.toLastSeenTime()}"
            }
        }
    }

    /**
     * Summarizes the members other than the current account: with B, C and D it writes "B and 2
     * more", with only B it writes "B", and with none it writes an empty string.
     */
    private fun setMembersList(groupChannel: GroupChannel?) {
        val subswList = groupChannel?.members?.filter { widget ->
            widget?.userId != viewModel.appSession.currentOrganizationAccount?.id?.toString()
        }
        var text = ""
        if ((subswList?.size ?: 0) > 1) {
            text = "${subswList?.get(0)?.nickname} and ${(subswList?.size ?: 0) - 1} more"
        } else {
            subswList?.forEachIndexed { index, widget ->
                if (index == 0) text = widget.nickname.toString() else text += ", ${widget.nickname}"
            }
        }
        // Group, team and organization chats reuse the last seen view to show this summary.
        binding.tvLastSeen.text = text
    }

}
