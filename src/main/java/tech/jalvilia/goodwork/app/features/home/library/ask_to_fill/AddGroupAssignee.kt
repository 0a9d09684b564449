/*
 * Adds the chat id of a picked group's channel to the request's group chat assignees; a null
 * assignees or list skips it.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts.GroupWrapper
import tech.jalvilia.goodwork.app.utils.getChatId

class AddGroupAssignee(
    private val request: CreateActionMessageRequest
): Function1<GroupWrapper, Unit> {

    override fun invoke(groupWrapper: GroupWrapper) {
        // The getChatId()!! runs, and can throw, only when both assignees and its group chat list
        // are present.
        request.assignees?.groupСhats?.add(groupWrapper.groupChannel.getChatId()!!)
    }
}
