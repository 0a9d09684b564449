/*
 * Builds attachment metadata for a finished upload batch and writes it onto an existing chat
 * message. The channel is found among the session's loaded chats by matching the service's chatId.
 * Each uploaded file then contributes its server id and path, plus image dimensions read from its
 * local URI. The resulting JSON becomes the message data, with the ATTACHMENT custom type.
 */
package tech.jalvilia.goodwork.app.service

import com.sendbird.android.params.UserMessageUpdateParams
import tech.jalvilia.goodwork.app.data.models.ChatMessageType
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers.FileUploadedData
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers.getImageInfo
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatItemAdditionalInfo
import tech.jalvilia.goodwork.app.utils.chatId
import tech.jalvilia.goodwork.app.utils.toDocumentFile
import tech.jalvilia.goodwork.app.utils.toJson
import timber.log.Timber

// Turns the pending chat message into an attachment message describing all uploaded files.
internal class FilesUploadedMessageUpdate(
    private val pair: Pair<Long, ArrayList<FileUploadedData>?>,
    private val service: FileUploadService
) : () -> Unit {

    override fun invoke() {

        Timber.d("onFilesUploaded messageId ${pair.first}")


        // If no loaded chat matches, channel is null: the metadata is still built, but the update
        // below is skipped without any log.
        val channel = service.appSession.onAllChatLoaded.value?.find { it.chatId == service.chatId }
        val adInfo = ChatItemAdditionalInfo()
        val fileUris = ArrayList<String?>()
        // A null list yields an empty imageList; otherwise entries keep the order of the upload
        // data list.
        pair.second?.forEach {
            val fileAdInfo = ChatItemAdditionalInfo.File()
            val uploadedFileUri = it?.fileUri?.toDocumentFile(service.applicationContext)
            fileUris.add(it?.fileUri)
            fileAdInfo.id = it?.uploadFileForChatResponse?.id
            fileAdInfo.path = it?.uploadFileForChatResponse?.path
            // Width and height come from outWidth and outHeight; a null application context leaves
            // both null.
            val size = service.applicationContext?.getImageInfo(uploadedFileUri)
            fileAdInfo.width = size?.outWidth
            fileAdInfo.height = size?.outHeight
            adInfo.imageList.add(fileAdInfo)
        }

        val updateUserMessage = UserMessageUpdateParams()
        updateUserMessage.customType = ChatMessageType.ATTACHMENT.toString()
        updateUserMessage.data = adInfo.toJson()

        // Updates the message whose id came with the uploaded files; failures are only logged.
        channel?.updateUserMessage(pair.first, updateUserMessage) { _, e ->
            if (e != null) {
                Timber.d("updateFileMessage e ${e.message}")
            }
        }
    }
}
