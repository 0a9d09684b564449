/*
 * Streams a DocumentFile's content as an OkHttp request body and reports upload percentage through
 * onProgress. writeTo reads the file through the content resolver in 2048-byte chunks, writes each
 * chunk to the sink and measures progress against contentLength. A call counter kept across
 * writeTo calls stops reporting during the first call.
 */
package tech.jalvilia.goodwork.app.utils

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import timber.log.Timber

class ProgressRequestBody(
    val fileLength: Long?,
    val mFile: DocumentFile?,
    val context: Context,
    val onProgress: (Int) -> Unit
) : RequestBody() {

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 2048
    }

    override fun contentType(): MediaType? {
        // Returns null when there is no file, no MIME type, or a type that cannot be parsed.
        return mFile?.type?.toMediaTypeOrNull()
    }

    /**
     * A null fileLength is reported as an unknown length of -1.
     */
    override fun contentLength(): Long = fileLength ?: -1

    override fun writeTo(sink: BufferedSink) {
        numWriteToCalls += 1
        val length = contentLength()
        var uploaded = 0L
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        val stream = context.contentResolver.openInputStream(mFile!!.uri)!!
        try {
            var read: Int
            var lastProgress = 0f
            while (stream.read(buffer).also { read = it } != -1) {
                uploaded += read.toLong()
                sink.write(buffer, 0, read)
                // Reports only from the second writeTo call on, and only when the length is known
                // and positive. For example, 512000 of 1024000 bytes gives 50.0.
                if (numWriteToCalls > ignoreFirstNumberOfWriteToCalls && length > 0) {
                    val progress = (uploaded.toFloat() / length.toFloat() * 100)
                    // update only if the progress has increased by more than 1% or is complete
                    if (progress - lastProgress > 1 || progress == 100f) {
                        Timber.d("progress $progress")
                        lastProgress = progress
                        onProgress(progress.toInt())
                    }
                }
            }
        } finally {
            Timber.d("finally ")
            stream.close()
        }
    }

    // The first writeTo call is not reported as upload progress
    var numWriteToCalls = 0
    /**
     * Calls up to this count are written without reporting progress.
     */
    val ignoreFirstNumberOfWriteToCalls = 1
}
