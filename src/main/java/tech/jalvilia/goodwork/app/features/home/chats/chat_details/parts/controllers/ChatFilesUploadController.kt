/*
 * Groups the observable channels that publish file-upload progress, completion, sending, stopping
 * and retrying, in single-file and multi-file forms.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers

import androidx.lifecycle.MutableLiveData
import tech.jalvilia.goodwork.app.features.home.chats.preview.FileWrapper
import tech.jalvilia.goodwork.app.utils.LiveGenericEvent

class ChatFilesUploadController {

    val onFilesUploaded = LiveGenericEvent<Pair<Long?, ArrayList<FileUploadedData>>>()

    val onFileUploaded = LiveGenericEvent<FileUploadedData>()

    val onFileSent = LiveGenericEvent<FileWrapper>()


    val onFileUploading = LiveGenericEvent<Pair<String,Int>>()


    val onStopFileUpload = LiveGenericEvent<String>()


    val onStopFilesUpload = LiveGenericEvent<ArrayList<String>>()


    val onRetryFileUpload = LiveGenericEvent<Pair<String?, String?>>()
    val onRetryFilesUpload = LiveGenericEvent<ArrayList<FileWrapper>>()


    /**
     * These are plain MutableLiveData, so the latest pair or id is kept and redelivered to each
     * new observer.
     */
    val onFileAttachId = MutableLiveData<Pair<String, Long>>()
    val onMultiFileAttachId = MutableLiveData<Long>()

    val onMultiFilesSent = LiveGenericEvent<ArrayList<FileWrapper>>()
    val onFilesSent = LiveGenericEvent<ArrayList<FileWrapper>>()



}
