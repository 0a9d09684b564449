/*
 * Helpers for the chat-details screen: one redraws adapter rows covered by other members' latest
 * read time, one removes a message row by id, and one routes send errors either to a chat refresh
 * or to a toast.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChatDetailsViewModel
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ChatAdapter

fun ChatAdapter.updateReadStatus(channel: GroupChannel?, curreUser: OrganizationUser?) {
    val readStatusValues = channel?.getReadStatus(true)?.values?.filter {
        it.reader.userId != curreUser?.id?.toString()
    }
    // This is the latest read time among readers other than the current user, or 0 when none
    // remain; for example, reads at 500 and 900 give 900.
    val maxByOrNull = readStatusValues?.maxByOrNull { it.timestamp }?.timestamp ?: 0L
    setLastTimeRead(maxByOrNull)

    val indecesList = arrayListOf<Int>()
    list.forEachIndexed { index, chatMessageItem ->
        val readTime = maxByOrNull
        // With a read time of 900, messages created at 800 and 900 are redrawn, but one created at
        // 950 is not.
        if (readTime >= chatMessageItem.createdAt) {
            indecesList.add(index)
        }

    }
    indecesList.forEach {
        notifyItemChanged(it)
    }
}

fun ChatAdapter.removeItem(msgId: Long?) {
    // A null msgId matches no row, so nothing is removed.
    val indexOfFirst = list.indexOfFirst { msgId != null && it.messageId == msgId  }
    if (indexOfFirst != -1) {
        removeItem(indexOfFirst)
    }
}


fun ChatDetailsViewModel.handleSendMessageError(e: SendbirdException, groupChannel: GroupChannel?){
    // Only code 900020 emits the channel url, or an empty string when the channel is null; any
    // other error shows its message in a toast.
    if (e.code == 900020) {
        appSession.onChatNeedUpdate.produce(groupChannel?.url ?: "")
    }
    else {
        context?.showFailToast(e.message)
    }
}
