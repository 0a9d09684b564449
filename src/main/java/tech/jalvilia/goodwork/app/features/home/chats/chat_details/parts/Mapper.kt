/*
 * Converts a Sendbird BaseMessage into a ChatMessageItem for the chat screen. It copies the ids,
 * time, sender, status, custom type and raw data, and sets the type to user or admin. The
 * message's data string is parsed as JSON into ChatItemAdditionalInfo by
 * getChatItemAdditionalInfo. That parsed info supplies the text of file messages, fills the local
 * image paths and sets fileUploadingProgress. If the data does not parse, all of this attachment
 * handling is skipped.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts

import com.google.gson.Gson
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage
import tech.jalvilia.goodwork.app.data.models.ChatMessageSendbirdType
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatItemAdditionalInfo
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatMessageItem
import tech.jalvilia.goodwork.app.utils.toJson
import timber.log.Timber

fun BaseMessage.toChatMessageItem(isNewMessageCreatedBySender: Boolean) = ChatMessageItem().also { item ->
    item.originalMessage = this
    item.messageId = this.messageId
    item.createdAt = this.createdAt
    item.requestId = this.requestId
    item.senderId = this.sender?.userId
    item.senderNickname = this.sender?.nickname
    item.senderProfileUrl = this.sender?.profileUrl

    val getChatItemAdditionalInfoData = this.data.getChatItemAdditionalInfo()

    // A file message takes its text from the parsed data, so it is null when the data fails to
    // parse.
    if (this is FileMessage) {
        item.message = getChatItemAdditionalInfoData?.message
    } else {
        item.message = message
    }

    item.sendingStatus = this.sendingStatus?.value
    item.customType = this.customType
    item.data = this.data

    getChatItemAdditionalInfoData?.let { chatItemAdditionalInfo ->
        Timber.d("getChatItemAdditionalInfo ${chatItemAdditionalInfo.toJson()}")
        //Attachments
        if (chatItemAdditionalInfo.imageList.isNotEmpty() && item.localFiles.isEmpty()) {
            item.localFiles.addAll(chatItemAdditionalInfo.imageList.map { it.fileLocalPathAndroid ?: "" })
            // An image with neither id nor path counts as not yet uploaded: 1 marks the sender's
            // own new message and -1 marks any other.
            if (chatItemAdditionalInfo.imageList.any { it.id == null && it.path == null }) {
                if (isNewMessageCreatedBySender) {
                    item.fileUploadingProgress = 1
                } else {
                    item.fileUploadingProgress = -1
                }
            }
        }

        //File
        chatItemAdditionalInfo.isFileExistButNotUploaded().let { isFileExistButNotUploaded ->
            Timber.d("isFileExistButNotUploaded $isFileExistButNotUploaded")
            // The result is compared to true, so a null result falls to the else branch.
            if (isFileExistButNotUploaded == true) {
                if (isNewMessageCreatedBySender) {
                    item.fileUploadingProgress = 1
                } else {
                    item.fileUploadingProgress = -1
                }
            } else if (chatItemAdditionalInfo.imageList.none { it.id == null && it.path == null }) {
                item.fileUploadingProgress = null
            }
        }
    }

    item.channelUrl = this.channelUrl
    // Any other message, such as a FileMessage, is typed USER_MESSAGE.
    item.type = when (this) {
        is UserMessage -> ChatMessageSendbirdType.USER_MESSAGE
        is AdminMessage -> ChatMessageSendbirdType.ADMIN_MESSAGE
        else -> ChatMessageSendbirdType.USER_MESSAGE
    }
}

/**
 * Malformed JSON is logged and gives null instead of throwing.
 */
fun String.getChatItemAdditionalInfo(): ChatItemAdditionalInfo? =
    try {
        Gson().fromJson(this, ChatItemAdditionalInfo::class.java)
    } catch (exception: Exception) {
        Timber.d("toObject Exception ${exception.message}")
        null
    }
