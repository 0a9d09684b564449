/*
 * Removes a chat message from the message list adapter, finding it by matching message ids.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details

import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatMessageItem

internal class DeleteMessageAction(val fragment: ChatDetailsFragment, val chatItem: ChatMessageItem) : Function0<Unit> {
    override fun invoke() {
        val messageIndex = fragment.chatMessagesController?.adapter?.list?.indexOfFirst {
            it.messageId == chatItem.originalMessage?.messageId
        }
        // indexOfFirst gives -1 when no id matches, and a null list is also mapped to -1. In both
        // cases removeItem receives -1.
        fragment.chatMessagesController?.adapter?.removeItem(messageIndex ?: -1)
    }
}
