// Stand-in for Sendbird Chat SDK v4 message queries, which no registry here serves: only the members this app calls.
package com.sendbird.android.message.query

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.params.MessageSearchQueryParams
import com.sendbird.android.params.PreviousMessageListQueryParams

class PreviousMessageListQuery internal constructor(
    internal val channel: GroupChannel,
    internal val params: PreviousMessageListQueryParams
)

// Finds messages whose text holds the keyword, newest first, in the given channel or all of the user's.
class MessageSearchQuery internal constructor(private val params: MessageSearchQueryParams) {
    private var offset = 0

    fun next(handler: BaseMessagesHandler) {
        val me = SendbirdChat.currentUser?.userId
        if (me == null) {
            SendbirdChat.post { handler.onResult(null, SendbirdChat.connectionRequired()) }
            return
        }
        val found = GroupChannel.registry.values
            .filter { c -> (params.channelUrl == null || c.url == params.channelUrl) && c.members.any { it.userId == me } }
            .flatMap { it.messages }
            .filter { it.message.contains(params.keyword, ignoreCase = true) }
            .sortedByDescending { it.createdAt }
        val page = found.drop(offset).take(params.limit)
        offset += page.size
        SendbirdChat.post { handler.onResult(page, null) }
    }
}
