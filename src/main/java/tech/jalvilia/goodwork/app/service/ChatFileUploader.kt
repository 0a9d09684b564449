/*
 * Starts one chat file upload and turns the repository's progress callbacks into service state and
 * UI events. The caller may pass a compressed copy, and its length replaces the shared size in
 * newFileSize, which the repository call then reads. Each progress value updates the service's
 * progress field and notification. While this file's job in service.jobs is still active,
 * completion is posted to the main thread.
 */
package tech.jalvilia.goodwork.app.service

import android.os.Handler
import android.os.Looper
import androidx.documentfile.provider.DocumentFile
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import tech.jalvilia.goodwork.app.data.models.responses.UploadFileForChatResponse
import tech.jalvilia.goodwork.app.utils.checkFileSize
import timber.log.Timber

internal class ChatFileUploader(
    private val newFileSize: Ref.ObjectRef<String?>,
    private val fileDocument: DocumentFile?,
    private val service: FileUploadService,
    private val chatId: Int?,
    private val fileName: String
) {
    suspend operator fun invoke(compressedFile: File?): Flow<UploadFileForChatResponse> {

        // Prefer the compressed copy when there is one; drop it if it fails the size check.
        val documentFile: DocumentFile? = if (compressedFile != null) {
            // The size is written before uploadFileToChat reads it, so the reported size is the
            // compressed length even when the compressed copy is then dropped for failing the size
            // check.
            newFileSize.element = compressedFile.length().toString()
            Timber.d("compressedDocumentFile newFileSize  ${newFileSize.element}")
            val compressedDocumentFile = DocumentFile.fromFile(compressedFile)
            if (compressedDocumentFile?.checkFileSize() == true) compressedDocumentFile else null
        } else {
            fileDocument
        }

        return service.chatRepository.uploadFileToChat(
            service.appSession.currentOrganization?.id,
            chatId,
            documentFile?.type,
            "chat_image_message",
            fileName,
            newFileSize.element,
            documentFile,
            false
        ) {
            service.progressUploadingFile = it
            service.showNotify()

            val job = service.jobs[fileName]
            if (job != null && job.isActive) {
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post {
                    // Only a progress value of exactly 100 reaches onFileUploading.
                    if (it > 1 && it == 100) {
                        service.appSession.chatFilesUploadController.onFileUploading.produce(Pair(fileName, it))
                    }
                }
            }
        }
    }
}
