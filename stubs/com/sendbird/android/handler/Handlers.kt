// Stand-in for Sendbird Chat SDK v4 handlers, which no registry here serves: only the members this app calls.
package com.sendbird.android.handler

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.user.UnreadMessageCount
import com.sendbird.android.user.User

/**
 * Callback types through which results and events reach the app. Each fun interface takes a lambda
 * and receives a result, which may be null, together with a SendbirdException that may also be
 * null. The open methods have empty bodies, so subclasses override only the abstract ones.
 */
interface InitResultHandler {
    fun onMigrationStarted()
    fun onInitFailed(e: SendbirdException)
    fun onInitSucceed()
}

abstract class UserEventHandler {
    abstract fun onFriendsDiscovered(users: List<User>)
    open fun onTotalUnreadMessageCountChanged(totalCount: UnreadMessageCount) {}
}

abstract class GroupChannelHandler {
    abstract fun onMessageReceived(channel: BaseChannel, message: BaseMessage)
    open fun onReadStatusUpdated(channel: GroupChannel) {}
    open fun onMessageDeleted(channel: BaseChannel, msgId: Long) {}
    open fun onMessageUpdated(channel: BaseChannel, message: BaseMessage) {}
}

interface MessageCollectionInitHandler {
    fun onCacheResult(cachedList: List<BaseMessage>?, e: SendbirdException?)
    fun onApiResult(apiResultList: List<BaseMessage>?, e: SendbirdException?)
}

fun interface ConnectHandler {
    fun onConnected(user: User?, e: SendbirdException?)
}

fun interface DisconnectHandler {
    fun onDisconnected()
}

fun interface CompletionHandler {
    fun onResult(e: SendbirdException?)
}

fun interface PushTokenWithStatusHandler {
    fun onRegistered(status: PushTokenRegistrationStatus?, e: SendbirdException?)
}

fun interface GroupChannelCallbackHandler {
    fun onResult(channel: GroupChannel?, e: SendbirdException?)
}

fun interface GroupChannelsResultHandler {
    fun onResult(channels: List<GroupChannel>?, e: SendbirdException?)
}

fun interface UserMessageHandler {
    fun onSent(message: UserMessage?, e: SendbirdException?)
}

fun interface FileMessageHandler {
    fun onSent(message: FileMessage?, e: SendbirdException?)
}

fun interface BaseMessagesHandler {
    fun onResult(messages: List<BaseMessage>?, e: SendbirdException?)
}

fun interface BaseMessageHandler {
    fun onResult(message: BaseMessage?, e: SendbirdException?)
}
