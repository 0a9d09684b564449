package tech.jalvilia.goodwork.app.service

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.responses.UploadFileForChatResponse
import timber.log.Timber

internal class UploadErrorHandler(
    private val service: FileUploadService,
    private val fileName: String
) {
    /**
     * Removes the failed file's job and re-checks the remaining uploads. The error is logged but
     * not rethrown.
     */
    suspend operator fun invoke(collector: FlowCollector<UploadFileForChatResponse>, e: Throwable) {
        Timber.d("error uploading file ${e.message}")
        service.jobs.remove(fileName)
        service.checkIfExistDownloading()
    }
}
