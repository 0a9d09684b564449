/*
 * Receives the server response for one uploaded chat file and reports it differently for a single
 * file and a multi-attach batch. A single file is reported at once on the main thread, and its job
 * is removed there. In a batch, the result is appended to the shared filesUploadDataList and the
 * job is removed right away. Only when service.jobs becomes empty is the whole list reported
 * together with messageId. Both paths end with checkIfExistDownloading.
 */
package tech.jalvilia.goodwork.app.service

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.responses.UploadFileForChatResponse
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers.FileUploadedData
import tech.jalvilia.goodwork.app.utils.toJson
import timber.log.Timber

internal class UploadResponseCollector(
    private val service: FileUploadService,
    private val chatId: Int?,
    private val fileUri: String?,
    private val fileName: String,
    private val caption: String?
) : FlowCollector<UploadFileForChatResponse> {

    override suspend fun emit(value: UploadFileForChatResponse) {
        Timber.d("collect ${value.toJson()}")
        Timber.d("isMultiAttach ${service.isMultiAttach()}")
        if (service.isMultiAttach().not()) {
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post {
                Timber.d("nFileUploaded.produce ")
                val fileUploadedData = FileUploadedData(
                    chatId, fileUri, fileName, caption, value
                )
                service.appSession.chatFilesUploadController.onFileUploaded.produce(fileUploadedData)
                service.onFileUploaded(fileUploadedData)
                // The job is removed only after the listeners and onFileUploaded have run, so jobs
                // still holds this file while they execute.
                synchronized(service.jobs) { service.jobs.remove(fileName) }
                service.checkIfExistDownloading()
            }
        } else {
            val fileUploadedData = FileUploadedData(
                chatId, fileUri, fileName, caption, value
            )
            // If filesUploadDataList is null, this result is dropped, but the job is still
            // removed.
            service.filesUploadDataList?.add(fileUploadedData)
            synchronized(service.jobs) { service.jobs.remove(fileName) }
            // The last finished upload of a multi-attach batch reports the whole batch.
            if (service.jobs.isEmpty()) {
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post {
                    service.appSession.chatFilesUploadController.onFilesUploaded.produce(
                        Pair(
                            service.messageId, service.filesUploadDataList
                        )
                    )
                }
                service.onFilesUploaded(Pair(service.messageId, service.filesUploadDataList))
            }
            service.checkIfExistDownloading()
        }
    }
}
