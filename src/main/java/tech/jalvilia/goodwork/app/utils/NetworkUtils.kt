/*
 * Finds storage directories and downloads a URL into a file. The directory helpers only return
 * platform values. downloadToFile turns a blocking copy into a suspend call: it runs the copy in a
 * coroutine on the Default dispatcher, then resumes the caller with the file or with the thrown
 * error.
 */
package tech.jalvilia.goodwork.app.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.net.URL
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.apache.commons.io.FileUtils

object NetworkUtils {

    fun getDownloadsDir(context: Context): File {
        val res = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        return res
    }

    fun getExternalCacheDir(context: Context): File? {
        return context.externalCacheDir
    }

    fun getCacheDir(context: Context?): File? {
        return context?.cacheDir
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun downloadToFile(url: String, targetFile: File): File {
        return suspendCoroutine { continuation ->
            CoroutineScope(Job() + Dispatchers.Default).launch {
                try {
                    // Both the connect timeout and the read timeout are 10*1000 ms, which is 10
                    // seconds.
                    FileUtils.copyURLToFile(
                        URL(url),
                        targetFile,
                        10*1000,
                        10*1000
                    )
                    continuation.resume(targetFile)
                } catch (e: Throwable) {
                    // Catching Throwable sends errors as well as exceptions back to the suspended
                    // caller.
                    continuation.resumeWithException(e)
                }
            }
        }
    }
}
