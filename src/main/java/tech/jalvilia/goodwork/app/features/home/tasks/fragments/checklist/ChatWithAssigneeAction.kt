/*
 * Menu callback that hands a chat-with-assignee tap to the fragment's onChatClick.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

class ChatWithAssigneeAction(private val fragment: ChecklistDetailsFragment) : () -> Unit {

    override fun invoke() {
        fragment.onChatClick()
    }
}
