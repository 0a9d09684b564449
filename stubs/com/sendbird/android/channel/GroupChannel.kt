// Stand-in for Sendbird Chat SDK v4 channels, which no registry here serves: only the members this app calls.
package com.sendbird.android.channel

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.handler.GroupChannelCallbackHandler
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.message.Sender
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.message.query.PreviousMessageListQuery
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.FileMessageUpdateParams
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.PreviousMessageListQueryParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.params.UserMessageUpdateParams
import com.sendbird.android.user.Member
import com.sendbird.android.user.User
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

enum class ChannelType { GROUP }

enum class MessageTypeFilter { ALL }

class ReadStatus(val reader: User, val timestamp: Long)

abstract class BaseChannel internal constructor(val url: String)

class GroupChannel internal constructor(url: String) : BaseChannel(url) {
    var name: String = ""
        internal set
    var customType: String? = null
        internal set
    var data: String = ""
        internal set
    var isPublic: Boolean = false
        internal set
    val createdAt: Long = SendbirdChat.now()
    val channelType = ChannelType.GROUP
    internal val memberList = CopyOnWriteArrayList<Member>()
    val members: List<Member>
        get() = memberList
    internal val messages = CopyOnWriteArrayList<BaseMessage>()
    internal val readAt = ConcurrentHashMap<String, Long>()

    val lastMessage: BaseMessage?
        get() = messages.lastOrNull()

    // Messages from others newer than the current user's last read.
    val unreadMessageCount: Int
        get() {
            val me = SendbirdChat.currentUser?.userId ?: return 0
            val read = readAt[me] ?: 0L
            return messages.count { it.sender?.userId != me && it.createdAt > read }
        }

    fun getReadStatus(includeAllMembers: Boolean): Map<String, ReadStatus> {
        val me = SendbirdChat.currentUser?.userId
        return members.filter { includeAllMembers || it.userId != me }
            .associate { it.userId to ReadStatus(it, readAt[it.userId] ?: 0L) }
    }

    fun markAsRead(handler: CompletionHandler?) {
        val me = SendbirdChat.currentUser?.userId
        if (me == null) {
            SendbirdChat.post { handler?.onResult(SendbirdChat.connectionRequired()) }
            return
        }
        readAt[me] = maxOf(SendbirdChat.now(), lastMessage?.createdAt ?: 0L)
        SendbirdChat.post { handler?.onResult(null) }
        SendbirdChat.channelHandlers { it.onReadStatusUpdated(this) }
        SendbirdChat.notifyUnreadCount()
    }

    fun sendUserMessage(params: UserMessageCreateParams, handler: UserMessageHandler?): UserMessage =
        send({ UserMessage(url, params.message) }, params.customType, params.data, params.metaArrays) { m, e ->
            handler?.onSent(m, e)
        }

    fun sendFileMessage(params: FileMessageCreateParams, handler: FileMessageHandler?): FileMessage =
        send({ FileMessage(url) }, params.customType, params.data, params.metaArrays) { m, e ->
            handler?.onSent(m, e)
        }

    // Not called by the app: the backend (or a test) posts admin messages, which members receive.
    internal fun sendAdminMessage(message: String): AdminMessage = deliver(AdminMessage(url, message))

    // Not called by the app: the backend posts action-message cards as their creator.
    internal fun sendAs(userId: String, message: String, data: String): UserMessage {
        val from = members.first { it.userId == userId }
        return deliver(UserMessage(url, message).also { it.sender = Sender(from.userId, from.nickname, from.profileUrl); it.data = data })
    }

    // Stores a message from outside the app and tells the members' handlers it arrived.
    private fun <M : BaseMessage> deliver(message: M): M {
        store(message)
        SendbirdChat.channelHandlers { it.onMessageReceived(this, message) }
        SendbirdChat.notifyUnreadCount()
        return message
    }

    fun updateUserMessage(messageId: Long, params: UserMessageUpdateParams, handler: UserMessageHandler?) {
        update<UserMessage>(messageId, params.customType, params.data) { m, e -> handler?.onSent(m, e) }
    }

    fun updateFileMessage(messageId: Long, params: FileMessageUpdateParams, handler: FileMessageHandler?) {
        update<FileMessage>(messageId, params.customType, params.data) { m, e -> handler?.onSent(m, e) }
    }

    fun deleteMessage(message: BaseMessage, handler: CompletionHandler?) {
        // Any message can be deleted here, whoever sent it and even with no user connected;
        // Sendbird needs a connection and lets a non-operator delete only their own messages.
        if (!messages.removeIf { it.messageId == message.messageId }) {
            SendbirdChat.post { handler?.onResult(messageNotFound()) }
            return
        }
        SendbirdChat.post { handler?.onResult(null) }
        SendbirdChat.channelHandlers { it.onMessageDeleted(this, message.messageId) }
        SendbirdChat.notifyUnreadCount()
    }

    fun getMessagesByTimestamp(ts: Long, params: MessageListParams, handler: BaseMessagesHandler) {
        val list = around(ts, params.previousResultSize, params.nextResultSize)
        SendbirdChat.post { handler.onResult(if (params.reverse) list.reversed() else list, null) }
    }

    fun createPreviousMessageListQuery(params: PreviousMessageListQueryParams) = PreviousMessageListQuery(this, params)

    // Up to prev messages before ts and next after it, oldest first.
    internal fun around(ts: Long, prev: Int, next: Int): List<BaseMessage> =
        messages.filter { it.createdAt < ts }.takeLast(prev) + messages.filter { it.createdAt > ts }.take(next)

    private fun <M : BaseMessage> send(
        create: () -> M,
        customType: String?,
        data: String?,
        metaArrays: List<MessageMetaArray>?,
        onSent: (M?, SendbirdException?) -> Unit
    ): M {
        val sender = SendbirdChat.currentUser?.let { me -> members.find { it.userId == me.userId } }
        fun make() = create().also { m ->
            m.sender = sender?.let { Sender(it.userId, it.nickname, it.profileUrl) }
            m.customType = customType ?: ""
            m.data = data ?: ""
            m.allMetaArrays = metaArrays ?: emptyList()
        }
        val pending = make()
        val error = when {
            SendbirdChat.currentUser == null -> SendbirdChat.connectionRequired()
            sender == null -> SendbirdException("Not a member of the channel", 900020)
            else -> null
        }
        if (error != null) {
            pending.sendingStatus = SendingStatus.FAILED
            SendbirdChat.post { onSent(null, error) }
            return pending
        }
        val sent = make().also { it.requestId = pending.requestId }
        store(sent)
        readAt[sender!!.userId] = sent.createdAt
        SendbirdChat.post { onSent(sent, null) }
        return pending
    }

    private fun store(message: BaseMessage) {
        message.messageId = nextMessageId.incrementAndGet()
        message.createdAt = SendbirdChat.now()
        message.sendingStatus = SendingStatus.SUCCEEDED
        messages.add(message)
    }

    private inline fun <reified M : BaseMessage> update(
        messageId: Long,
        customType: String?,
        data: String?,
        crossinline onUpdated: (M?, SendbirdException?) -> Unit
    ) {
        val message = messages.find { it.messageId == messageId } as? M
        if (message == null) {
            SendbirdChat.post { onUpdated(null, messageNotFound()) }
            return
        }
        customType?.let { message.customType = it }
        data?.let { message.data = it }
        SendbirdChat.post { onUpdated(message, null) }
        SendbirdChat.channelHandlers { it.onMessageUpdated(this, message) }
    }

    companion object {
        internal val registry = ConcurrentHashMap<String, GroupChannel>()
        private val nextMessageId = AtomicLong()

        internal fun messageNotFound() = SendbirdException("Message not found", 400201)

        // A channel the backend made is known here by its url: it is made on first use, and the
        // user asking for it joins it.
        fun getChannel(url: String, handler: GroupChannelCallbackHandler) {
            val me = SendbirdChat.currentUser
            if (me == null || url.isEmpty()) {
                SendbirdChat.post {
                    handler.onResult(null, me?.let { SendbirdException("Channel not found", 400201) } ?: SendbirdChat.connectionRequired())
                }
                return
            }
            val channel = registry.getOrPut(url) { GroupChannel(url) }
            // Sendbird's getChannel only fetches a channel and never adds the caller as a member;
            // here the caller joins, so its sends are accepted and its reads are tracked.
            if (channel.members.none { it.userId == me.userId }) channel.memberList.add(Member(me.userId, me.nickname, me.profileUrl))
            SendbirdChat.post { handler.onResult(channel, null) }
        }

        fun createMyGroupChannelListQuery(params: GroupChannelListQueryParams) = GroupChannelListQuery(params)
    }
}
