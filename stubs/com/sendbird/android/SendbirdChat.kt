// Stand-in for Sendbird Chat SDK v4, which no registry here serves: only the members this app calls.
// Everything lives in this process: channels, messages, read receipts, push tokens.
package com.sendbird.android

import android.os.Handler
import android.os.Looper
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.handler.PushTokenWithStatusHandler
import com.sendbird.android.handler.UserEventHandler
import com.sendbird.android.message.query.MessageSearchQuery
import com.sendbird.android.params.GroupChannelCollectionCreateParams
import com.sendbird.android.params.InitParams
import com.sendbird.android.params.MessageCollectionCreateParams
import com.sendbird.android.params.MessageSearchQueryParams
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.user.UnreadMessageCount
import com.sendbird.android.user.User
import java.util.concurrent.ConcurrentHashMap

object SendbirdChat {
    @Volatile
    internal var currentUser: User? = null
    internal val channelHandlers = ConcurrentHashMap<String, GroupChannelHandler>()
    private val userEventHandlers = ConcurrentHashMap<String, UserEventHandler>()
    internal val pushTokens = ConcurrentHashMap<String, MutableSet<String>>()
    internal val lastSeenAt = ConcurrentHashMap<String, Long>()
    private var lastTime = 0L
    private var lastTotalUnread = -1

    fun init(params: InitParams, handler: InitResultHandler) {
        post {
            if (params.appId.isEmpty()) handler.onInitFailed(SendbirdException("Invalid app id", 800100))
            else handler.onInitSucceed()
        }
    }

    /**
     * The access token is never checked, and any non-empty user id connects; Sendbird
     * authenticates the user id and token on its servers.
     */
    fun connect(userId: String, accessToken: String, handler: ConnectHandler) {
        if (userId.isEmpty()) {
            post { handler.onConnected(null, SendbirdException("Invalid user id", 400151)) }
            return
        }
        val previous = currentUser
        if (previous != null && previous.userId != userId) lastSeenAt[previous.userId] = now()
        if (previous?.userId != userId) lastTotalUnread = -1
        val user = if (previous?.userId == userId) previous else User(userId)
        currentUser = user
        lastSeenAt[userId] = 0L
        post { handler.onConnected(user, null) }
        notifyUnreadCount()
    }

    fun disconnect(handler: DisconnectHandler?) {
        currentUser?.let { lastSeenAt[it.userId] = now() }
        currentUser = null
        post { handler?.onDisconnected() }
    }

    fun addUserEventHandler(identifier: String, handler: UserEventHandler) {
        userEventHandlers[identifier] = handler
    }

    fun addChannelHandler(identifier: String, handler: GroupChannelHandler) {
        channelHandlers[identifier] = handler
    }

    fun removeChannelHandler(identifier: String) {
        channelHandlers.remove(identifier)
    }

    fun registerPushToken(token: String, handler: PushTokenWithStatusHandler) {
        val user = currentUser
        if (user == null) {
            post { handler.onRegistered(PushTokenRegistrationStatus.PENDING, null) }
            return
        }
        pushTokens.getOrPut(user.userId) { ConcurrentHashMap.newKeySet() }.add(token)
        post { handler.onRegistered(PushTokenRegistrationStatus.SUCCESS, null) }
    }

    fun unregisterPushTokenAll(handler: CompletionHandler) {
        val user = currentUser
        if (user == null) {
            post { handler.onResult(connectionRequired()) }
            return
        }
        pushTokens.remove(user.userId)
        post { handler.onResult(null) }
    }

    fun createMessageCollection(params: MessageCollectionCreateParams) = MessageCollection(params)

    fun createGroupChannelCollection(params: GroupChannelCollectionCreateParams) = GroupChannelCollection(params.query)

    fun createMessageSearchQuery(params: MessageSearchQueryParams) = MessageSearchQuery(params)

    internal fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    internal fun connectionRequired() = SendbirdException("Connection required", 800101)

    // Server time: strictly increasing, so messages keep their order.
    @Synchronized
    internal fun now(): Long {
        lastTime = maxOf(System.currentTimeMillis(), lastTime + 1)
        return lastTime
    }

    internal fun channelHandlers(block: (GroupChannelHandler) -> Unit) {
        val handlers = channelHandlers.values.toList()
        post { handlers.forEach(block) }
    }

    // Tells the user event handlers when the current user's total unread count has changed.
    @Synchronized
    internal fun notifyUnreadCount() {
        val userId = currentUser?.userId ?: return
        val total = GroupChannel.registry.values.filter { c -> c.members.any { it.userId == userId } }
            .sumOf { it.unreadMessageCount }
        if (total == lastTotalUnread) return
        lastTotalUnread = total
        val handlers = userEventHandlers.values.toList()
        post { handlers.forEach { it.onTotalUnreadMessageCountChanged(UnreadMessageCount(total)) } }
    }
}
