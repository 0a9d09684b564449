package tech.jalvilia.goodwork.app.service

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.responses.UploadFileForChatResponse
import timber.log.Timber

internal class UploadErrorHandler(
    private val service: FileUploadService,
    private val fileName: String
) {
    /**
     * Removes the failed file's job and re-checks the remaining uploads. The error is not
     * rethrown: a single file is reported as stopped (-1), so its row offers a retry, and a
     * multi-attach batch whose last pending file this was is reported with the files uploaded so
     * far, as when an earlier file of it failed. A batch with none uploaded is not reported.
     */
    suspend operator fun invoke(collector: FlowCollector<UploadFileForChatResponse>, e: Throwable) {
        Timber.d("error uploading file ${e.message}")
        synchronized(service.jobs) { service.jobs.remove(fileName) }
        val mainHandler = Handler(Looper.getMainLooper())
        if (service.isMultiAttach().not()) {
            mainHandler.post {
                service.appSession.chatFilesUploadController.onFileUploading.produce(fileName to -1)
            }
        } else if (service.jobs.isEmpty() && service.filesUploadDataList.isNotEmpty()) {
            mainHandler.post {
                service.appSession.chatFilesUploadController.onFilesUploaded.produce(
                    Pair(service.messageId, service.filesUploadDataList)
                )
            }
            service.onFilesUploaded(Pair(service.messageId, service.filesUploadDataList))
        }
        service.checkIfExistDownloading()
    }
}
