// Stand-in for Sendbird Chat SDK v4 messages, which no registry here serves: only the members this app calls.
package com.sendbird.android.message

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessageHandler
import com.sendbird.android.params.MessageRetrievalParams
import com.sendbird.android.user.User
import java.util.UUID

enum class SendingStatus(val value: String) { PENDING("pending"), SUCCEEDED("succeeded"), FAILED("failed") }

enum class PushNotificationDeliveryOption { SUPPRESS }

enum class ReplyType { ALL }

class MessageMetaArray(val key: String, val value: List<String>)

class Sender internal constructor(userId: String, nickname: String, profileUrl: String) : User(userId, nickname, profileUrl)

open class BaseMessage internal constructor(val channelUrl: String, message: String) {
    var messageId: Long = 0L
        internal set
    var requestId: String = UUID.randomUUID().toString()
        internal set
    var createdAt: Long = SendbirdChat.now()
        internal set
    var message: String = message
        internal set
    var sender: Sender? = null
        internal set
    var data: String = ""
        internal set
    var customType: String = ""
        internal set
    var sendingStatus: SendingStatus = SendingStatus.PENDING
        internal set
    var allMetaArrays: List<MessageMetaArray> = emptyList()
        internal set

    companion object {
        /**
         * Looks the message up only in the channels held in memory, by channel URL and message ID,
         * and makes no server request, unlike Sendbird, which fetches it from the server. A
         * message that isn't there, or a channel that isn't there, gives null with the not-found
         * error.
         */
        fun getMessage(params: MessageRetrievalParams, handler: BaseMessageHandler) {
            val message = GroupChannel.registry[params.channelUrl]?.messages?.find { it.messageId == params.messageId }
            SendbirdChat.post { handler.onResult(message, if (message == null) GroupChannel.messageNotFound() else null) }
        }
    }
}

class UserMessage internal constructor(channelUrl: String, message: String) : BaseMessage(channelUrl, message)

class FileMessage internal constructor(channelUrl: String) : BaseMessage(channelUrl, "")

class AdminMessage internal constructor(channelUrl: String, message: String) : BaseMessage(channelUrl, message)
