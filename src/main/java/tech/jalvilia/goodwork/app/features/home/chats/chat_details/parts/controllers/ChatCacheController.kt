package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.collection.MessageCollectionInitPolicy
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReplyType
import com.sendbird.android.params.MessageCollectionCreateParams
import com.sendbird.android.params.MessageListParams
import timber.log.Timber

/**
 * Each call disposes and replaces collection, and replaces chatUrl; cachedList keeps its last
 * value until a callback of the new collection assigns it.
 */
class ChatCacheController {

    var collection: MessageCollection? = null
    var chatUrl: String?= null
    var cachedList: List<BaseMessage>? = null

    fun createMessageCollection(groupChannel: GroupChannel){
        Timber.d("createMessageCollection ")
        chatUrl = groupChannel.url
        val messageListParams = MessageListParams()
        // Non-reversed params return messages in ascending time order.
        messageListParams.isReverse = false
        // Loads at most 64 messages older than the starting point.
        messageListParams.previousResultSize = 64
        messageListParams.replyType = ReplyType.ALL

        val params = MessageCollectionCreateParams(groupChannel, messageListParams)
        // Starting at the current time, so the first page holds the newest messages.
        params.startingPoint = System.currentTimeMillis()
        collection?.dispose()
        collection = SendbirdChat.createMessageCollection(params)

        collection?.initialize(
            MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API,
            object : MessageCollectionInitHandler {
                // The error is ignored; a null cache list clears cachedList.
                override fun onCacheResult(
                    list: List<BaseMessage>?,
                    e: SendbirdException?
                ) {
                    Timber.d("onCacheResult ${list?.size}")
                    cachedList = list
                }

                override fun onApiResult(
                    list: List<BaseMessage>?,
                    e: SendbirdException?
                ) {
                    // A non-null API list replaces the cache result; on a null API list the
                    // cache result is kept.
                    Timber.d("onApiResult ${list?.size}")
                    // Replace the cached result with the API result when one arrives
                    cachedList = list ?: cachedList
                }
            }
        )

    }
}
