/*
 * Two-argument callback that passes a task request and its attachment list to the chat view
 * model's createTask.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details

import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem

internal class CreateTaskAction(private val fragment: ChatDetailsFragment) : Function2<CreateActionMessageRequest, List<AttachmentItem>, Unit> {
    override fun invoke(createActionMessageRequest: CreateActionMessageRequest, items: List<AttachmentItem>) {
        // NoOpAction fills the third argument, a zero-argument callback, with one that does
        // nothing.
        fragment.viewModel.createTask(createActionMessageRequest, items, NoOpAction)
    }
}
