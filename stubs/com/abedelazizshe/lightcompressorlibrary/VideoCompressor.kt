// Stand-in for LightCompressor, which no registry here serves: only the members this app calls.
// No video codec is available here, so "compressing" copies each input unchanged into the output
// folder (the quality settings are not applied); the callbacks report that copy.
package com.abedelazizshe.lightcompressorlibrary

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.abedelazizshe.lightcompressorlibrary.config.AppSpecificStorageConfiguration
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import java.io.File

enum class VideoQuality { VERY_LOW }

interface CompressionListener {
    fun onStart(index: Int)
    fun onProgress(index: Int, percent: Float)
    fun onSuccess(index: Int, size: Long, path: String?)
    fun onFailure(index: Int, failureMessage: String)
    fun onCancelled(index: Int)
}

object VideoCompressor {
    @Volatile private var cancelled = false

    fun start(
        context: Context,
        uris: List<Uri>,
        isStreamable: Boolean,
        appSpecificStorageConfiguration: AppSpecificStorageConfiguration?,
        listener: CompressionListener,
        configureWith: Configuration
    ) {
        cancelled = false
        val main = Handler(Looper.getMainLooper())
        val folder = File(context.filesDir, appSpecificStorageConfiguration?.subFolderName ?: "").apply { mkdirs() }
        Thread {
            uris.forEachIndexed { index, uri ->
                main.post { listener.onStart(index) }
                try {
                    val output = File(folder, configureWith.videoNames[index])
                    val copied = copy(context, uri, output) { percent -> main.post { listener.onProgress(index, percent) } }
                    main.post {
                        if (copied) listener.onSuccess(index, output.length(), output.path) else listener.onCancelled(index)
                    }
                } catch (e: Exception) {
                    main.post { listener.onFailure(index, e.message ?: e.toString()) }
                }
            }
        }.start()
    }

    fun cancel() {
        cancelled = true
    }

    private fun copy(context: Context, uri: Uri, output: File, progress: (Float) -> Unit): Boolean {
        val source = context.contentResolver.openAssetFileDescriptor(uri, "r") ?: error("Cannot open $uri")
        val total = source.length.toFloat()
        source.createInputStream().use { input ->
            output.outputStream().use { out ->
                val buffer = ByteArray(64 * 1024)
                var done = 0L
                var reported = -1
                while (true) {
                    if (cancelled) return false
                    val read = input.read(buffer)
                    if (read < 0) return true
                    out.write(buffer, 0, read)
                    done += read
                    val percent = (done * 100 / total).toInt()
                    if (total > 0 && percent != reported) {
                        reported = percent
                        progress(percent.toFloat())
                    }
                }
            }
        }
    }
}
