/*
 * Decides whether a message row shows the sender's avatar, and classifies group channels by
 * comparing customType with ChatType names. A null channel counts as neither direct nor personal.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ext

import com.sendbird.android.channel.GroupChannel

import tech.jalvilia.goodwork.app.data.models.ChatType
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatMessageItem

import timber.log.Timber

fun isNeedToShowSenderAvatar(list: MutableList<ChatMessageItem>, groupChannel:GroupChannel?, index: Int): Boolean {
    Timber.d("isNeedToShowSenderAvatar list ${list.size}")
    Timber.d("isNeedToShowSenderAvatar index $index")
    // The avatar shows only outside direct chats, and only on the last message of a run from one
    // sender: senders A, A, B give false, true, true. The last-index check runs first, so index +
    // 1 stays in range. A bad index throws and yields false.
    return try {
        groupChannel?.customType != ChatType.DIRECT.toString() &&
                (index == (list.size - 1) || (list[index].senderId != list[index + 1].senderId))
    }catch (e: Exception){
        false
    }
}
fun GroupChannel?.isDirectChat() = this?.customType == ChatType.DIRECT.toString()

fun GroupChannel?.isPersonalChat() = this?.customType == ChatType.PERSONAL.toString()
