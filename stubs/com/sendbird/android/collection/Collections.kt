// Stand-in for Sendbird Chat SDK v4 collections, which no registry here serves: only the members this app calls.
package com.sendbird.android.collection

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.GroupChannelsResultHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.MessageCollectionCreateParams

enum class MessageCollectionInitPolicy { CACHE_AND_REPLACE_BY_API }

class MessageCollection internal constructor(private val params: MessageCollectionCreateParams) {
    private var oldest = params.startingPoint
    private var disposed = false

    // The store is in memory, so the cache and the server give the same page.
    fun initialize(policy: MessageCollectionInitPolicy, handler: MessageCollectionInitHandler) {
        val list = params.messageListParams.let {
            params.channel.around(params.startingPoint, it.previousResultSize, it.nextResultSize)
        }
        oldest = list.firstOrNull()?.createdAt ?: params.startingPoint
        val page = ordered(list)
        SendbirdChat.post {
            if (disposed) return@post
            handler.onCacheResult(page, null)
            handler.onApiResult(page, null)
        }
    }

    fun loadPrevious(handler: BaseMessagesHandler) {
        val list = params.channel.around(oldest, params.messageListParams.previousResultSize, 0)
        list.firstOrNull()?.let { oldest = it.createdAt }
        val page = ordered(list)
        SendbirdChat.post { if (!disposed) handler.onResult(page, null) }
    }

    // Stops the results of loads still on their way.
    fun dispose() {
        disposed = true
    }

    private fun ordered(list: List<BaseMessage>) =
        if (params.messageListParams.reverse) list.reversed() else list
}

class GroupChannelCollection internal constructor(private val query: GroupChannelListQuery) {
    val hasMore: Boolean
        get() = query.hasNext

    fun loadMore(handler: GroupChannelsResultHandler) {
        query.next(handler)
    }
}
