/*
 * Updates the chat UI from the list's scroll position. It records whether the user is reading
 * older messages, shows or hides the jump-to-latest and new-messages views, and marks the chat as
 * read when the list is at the bottom.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details

import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag

internal class ScrollStateUpdateRunnable(
    val fragment: ChatDetailsFragment,
    val recyclerView: RecyclerView
) : Runnable {
    override fun run() {
        // The list can still scroll down when the user is away from the newest messages
        fragment.chatMessagesController?.isUserLookToOldMessages =
            recyclerView.canScrollVertically(
                1
            )
        // When there are no unread new messages, the latest button follows the flag and the
        // new-messages banner is hidden.
        if (fragment.chatMessagesController?.newMessagesCount == 0) {
            fragment.binding.layoutLatest.cvLatest.visibilityDependsFlag(fragment.chatMessagesController?.isUserLookToOldMessages)
            fragment.binding.layoutNewMessges.root.gone()
        }
        // At the bottom, the banner is hidden and the counter is reset. With a null controller the
        // check against false fails, so nothing runs.
        if (fragment.chatMessagesController?.isUserLookToOldMessages == false) {
            fragment.binding.layoutNewMessges.root.gone()
            fragment.chatMessagesController?.newMessagesCount = 0
        }
        if (fragment.chatMessagesController?.isUserLookToOldMessages == false) {
            fragment.chatMessagesController?.markChatAsRead()
        }
    }
}
