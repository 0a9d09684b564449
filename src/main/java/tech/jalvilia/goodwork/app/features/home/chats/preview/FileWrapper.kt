/*
 * Data holder for a file picked for a chat, with its name, caption, size and message id, plus
 * upload response and chat id that can be reassigned.
 */
package tech.jalvilia.goodwork.app.features.home.chats.preview

import androidx.documentfile.provider.DocumentFile

import tech.jalvilia.goodwork.app.data.models.responses.UploadFileForChatResponse

data class FileWrapper(
    val file: DocumentFile?,
    val fileName: String? = null,
    val fileCaption: String? = null,
    val fileLength: Long? = null,
    var uploadFileForChatResponse: UploadFileForChatResponse? = null,
    var chatId: Int? = null,
    val messageId: Long? = null,
)
