/*
 * Turns video compression callbacks into values on a producer channel. Progress stores the
 * truncated percentage on the service and refreshes its notification while the service is active.
 * Start reports the file name paired with 1 on the main thread. Success sends the compressed
 * output file, while failure and cancellation send null. All sends use trySend, so they never
 * suspend the callback thread.
 */
package tech.jalvilia.goodwork.app.service

import android.os.Handler
import android.os.Looper
import androidx.documentfile.provider.DocumentFile
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import kotlinx.coroutines.channels.ProducerScope
import tech.jalvilia.goodwork.app.utils.sizeStrInMb
import timber.log.Timber
import java.io.File

internal class FlowCompressingVideoListener(
    private val service: FileUploadService,
    private val file: DocumentFile?,
    private val fileName: String,
    private val producerScope: ProducerScope<File?>
) : CompressionListener {

    override fun onProgress(index: Int, percent: Float) {
        Timber.d("CompressionListener onProgress $percent")
        // The fraction is dropped, so 42.7 percent is stored as 42.
        service.progressCompressingFile = percent.toInt()
        if (service.isServiceActive) service.showNotify()
    }

    override fun onStart(index: Int) {
        Handler(Looper.getMainLooper()).post {
            // This inner post runs one main-loop turn after the outer post.
            Handler(Looper.getMainLooper()).post {
                service.appSession.chatFilesUploadController.onFileUploading.produce(
                    fileName to 1
                )
                service.showNotify()
            }
        }

        Timber.d("CompressionListener onStart ${file?.sizeStrInMb()}")
    }

    override fun onSuccess(index: Int, size: Long, path: String?) {
        val file = File(path)
        service.progressCompressingFile = 0
        Timber.d("CompressionListener onSuccess ${file.length()}")

        producerScope.trySend(file)
    }

    override fun onFailure(index: Int, failureMessage: String) {
        producerScope.trySend(null)
    }

    override fun onCancelled(index: Int) {
        producerScope.trySend(null)
    }
}
