/*
 * Builds the pending chat items shown locally while attachments are sent.
 * getChatItemAdditionalInfo gathers reply details, the file name, the local path and, for images,
 * the pixel size read by getImageInfo. That info is stored as JSON in the data field of the item
 * that either getDefaultFileMessageItem overload creates. One overload takes a single DocumentFile
 * and the other takes a list of FileWrapper.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers

import android.content.Context
import android.graphics.BitmapFactory
import androidx.documentfile.provider.DocumentFile
import com.sendbird.android.message.SendingStatus
import tech.jalvilia.goodwork.app.data.models.ChatMessageSendbirdType
import tech.jalvilia.goodwork.app.data.models.ChatMessageType
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatItemAdditionalInfo
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatMessageItem
import tech.jalvilia.goodwork.app.features.home.chats.preview.FileWrapper
import tech.jalvilia.goodwork.app.utils.isImage
import tech.jalvilia.goodwork.app.utils.toJson
import timber.log.Timber

fun Context.getImageInfo(documentFile: DocumentFile?): BitmapFactory.Options {
    val options = BitmapFactory.Options().apply {
        // Decoding only the bounds fills outWidth and outHeight without allocating the bitmap.
        inJustDecodeBounds = true
    }
    // If there is no file, or the resolver gives no stream, nothing is decoded and the options
    // keep their initial size fields.
    val inputStream = documentFile?.uri?.let { uri ->
        this.contentResolver?.openInputStream(
            uri
        )
    }
    // use closes the stream after decoding, even if decoding throws.
    inputStream?.use { stream ->
        BitmapFactory.decodeStream(stream, null, options)
    }
    return options
}

fun Context.getChatItemAdditionalInfo(documentFile: FileWrapper?, replyController: ReplyController?): ChatItemAdditionalInfo {
    val chatFileInfo = ChatItemAdditionalInfo()
    // Reply details go into the same info object before any file fields are set.
    replyController?.getReplyIfNeed(chatFileInfo)
    val file = documentFile?.file
    val localUri = file?.uri
    Timber.d("getChatFileInfo $localUri")



    // The file entry is always created, so when the wrapper is null it still exists, with a null
    // name and a null path.
    chatFileInfo.image = ChatItemAdditionalInfo.File()
    chatFileInfo.image?.fileName = documentFile?.fileName
    chatFileInfo.image?.fileLocalPathAndroid = documentFile?.file?.uri?.toString()

    // Width and height are set only for images; for any other file they keep the entry's defaults.
    if (file != null && file.isImage()) {
        Timber.d("sendFileMessage documentFile.isImage() ")
        getImageInfo(file).also { options ->
            chatFileInfo.image?.height = options.outHeight
            chatFileInfo.image?.width = options.outWidth
        }
    }
    return chatFileInfo
}



fun getDefaultFileMessageItem(
    documentFile: DocumentFile?,
    chatItemAdditionalInfo: ChatItemAdditionalInfo?,
    localId: String?,
    currentUser: OrganizationUser?
): ChatMessageItem {
    Timber.d("getDefaultFileMessageItem documentFile ${documentFile?.uri}")
    Timber.d("getDefaultFileMessageItem chatFileInfo ${chatItemAdditionalInfo.toJson()}")

    return ChatMessageItem().apply {
        createdAt = System.currentTimeMillis()
        this.localId = localId
        uriForFileLocal = documentFile?.uri?.toString()
        type = ChatMessageSendbirdType.USER_MESSAGE
        customType = ChatMessageType.ATTACHMENT.toString()
        sendingStatus = SendingStatus.PENDING.value
        senderId = currentUser?.id?.toString()
        data =  chatItemAdditionalInfo.toJson()
    }
}

fun getDefaultFileMessageItem(
    documentFiles: ArrayList<FileWrapper>?,
    chatItemAdditionalInfo: ChatItemAdditionalInfo?,
    localId: String?,
    currentUser: OrganizationUser?
): ChatMessageItem {
    return ChatMessageItem().apply {
        createdAt = System.currentTimeMillis()
        this.localId = localId
        documentFiles?.forEach {
            val localUri = it?.file?.uri
            // A wrapper with no file adds the string "null", because toString on a null Uri
            // returns it.
            localFiles.add(localUri.toString())
        }
        type = ChatMessageSendbirdType.USER_MESSAGE
        customType = ChatMessageType.ATTACHMENT.toString()
        sendingStatus = SendingStatus.PENDING.value
        senderId = currentUser?.id?.toString()
        // Unlike the single-file overload, this one starts fileUploadingProgress at 1.
        fileUploadingProgress = 1
        data = chatItemAdditionalInfo.toJson()

    }
}
