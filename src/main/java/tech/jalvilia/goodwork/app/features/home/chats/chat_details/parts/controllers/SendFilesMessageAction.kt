/*
 * Sends a prepared user message on the controller's group channel. On failure it shows a toast. On
 * success it rebuilds the chat item, fills it with the local URIs of the attached files, refreshes
 * the item in the adapter and marks the chat read.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers

import com.sendbird.android.params.UserMessageCreateParams

import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.toChatMessageItem
import tech.jalvilia.goodwork.app.features.home.chats.preview.FileWrapper

import timber.log.Timber

class SendFilesMessageAction(private val params: UserMessageCreateParams, private val controller: ChatMessagesController, private val documentFilesWrappers : ArrayList<FileWrapper>) :
    () -> Unit {
    override fun invoke() {
        Timber.d("sendFileMessage ${params.data}")
        // When groupChannel is null, nothing is sent and nothing is reported.
        controller.groupChannel?.sendUserMessage(params) { message, e ->
            if (e != null) {    // Error.
                controller.viewModel.showFailToast(controller.context, e.message)
            } else {
                // success
                val res = message?.toChatMessageItem(true)
                // Clearing first leaves the item with exactly one URI per wrapper, in list order.
                res?.localFiles?.clear()
                // postValue hands the new message id to observers later on the main thread; a null
                // message posts null.
                controller.viewModel.appSession.chatFilesUploadController.onMultiFileAttachId.postValue(
                    message?.messageId
                )
                for (file in documentFilesWrappers) {
                    res?.localFiles?.add(file?.file?.uri.toString())
                }
                res?.fileUploadingProgress = 1
                controller.adapter?.updateItemFileIfNeed(res)
                controller.markChatAsRead()
            }
        }
    }

}
