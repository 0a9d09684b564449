// Stand-in for Sendbird Chat SDK v4's channel list query, which no registry here serves: only the members this app calls.
package com.sendbird.android.channel.query

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.GroupChannelsResultHandler
import com.sendbird.android.params.GroupChannelListQueryParams

enum class GroupChannelListQueryOrder { LATEST_LAST_MESSAGE }

// Pages through the current user's channels, the latest last message first.
class GroupChannelListQuery internal constructor(private val params: GroupChannelListQueryParams) {
    internal var hasNext = true
        private set
    private var offset = 0

    internal fun next(handler: GroupChannelsResultHandler) {
        val me = SendbirdChat.currentUser?.userId
        if (me == null) {
            SendbirdChat.post { handler.onResult(null, SendbirdChat.connectionRequired()) }
            return
        }
        val all = GroupChannel.registry.values
            .filter { c -> c.members.any { it.userId == me } && (params.includeEmpty || c.lastMessage != null) }
            .sortedByDescending { it.lastMessage?.createdAt ?: it.createdAt }
        val page = all.drop(offset).take(params.limit)
        offset += page.size
        hasNext = offset < all.size
        SendbirdChat.post { handler.onResult(page, null) }
    }
}
