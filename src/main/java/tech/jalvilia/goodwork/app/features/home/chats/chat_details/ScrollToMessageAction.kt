/*
 * Callback that ignores the message it receives and searches for, then scrolls to, the message
 * whose id was given at construction.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details

import com.sendbird.android.message.BaseMessage

internal class ScrollToMessageAction(val fragment: ChatDetailsFragment, private val id: Long) :
    Function1<BaseMessage, Unit> {
    override fun invoke(it: BaseMessage) {
        fragment.chatMessagesController?.searchController?.searchAndScrollMessageById(id)
    }
}
