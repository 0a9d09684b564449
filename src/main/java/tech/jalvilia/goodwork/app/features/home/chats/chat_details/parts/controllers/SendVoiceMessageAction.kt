/*
 * Sends a prepared voice file message on the controller's group channel. On error it shows a toast
 * and stops there. On success it clears any reply data, rebuilds the chat item with the
 * recording's local URI, refreshes that item in the adapter and marks the chat read.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers

import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.params.FileMessageCreateParams

import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.toChatMessageItem
import tech.jalvilia.goodwork.app.features.home.chats.preview.FileWrapper

class SendVoiceMessageAction(
    private val controller: ChatMessagesController,
    private val params: FileMessageCreateParams,
    private val documentFile: FileWrapper?
) :
    () -> Unit {

    override fun invoke() {
        controller.groupChannel?.sendFileMessage(params, FileMessageHandler { message, e ->
            if (e != null) {
                controller.viewModel.showFailToast(controller.context, e.message)
                return@FileMessageHandler
            }
            // res is null when message is null.
            controller.replyController?.clearReplyData()
            val res = message?.toChatMessageItem(true)
            // If the wrapper, its file or its uri is null, toString stores the text "null".
            res?.uriForFileLocal = documentFile?.file?.uri.toString()
            controller.adapter?.updateItemFileIfNeed(res)
            controller.markChatAsRead()
        })

    }
}
