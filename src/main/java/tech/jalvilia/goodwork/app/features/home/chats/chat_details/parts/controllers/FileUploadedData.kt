/*
 * Groups a chat id, a file's URI, name and caption, and the upload response for one file uploaded
 * to a chat.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers

import tech.jalvilia.goodwork.app.data.models.responses.UploadFileForChatResponse

data class FileUploadedData(
    val chatId: Int?,
    val fileUri: String?,
    val fileName: String?,
    val fileCaption: String?,
    val uploadFileForChatResponse: UploadFileForChatResponse?
)
