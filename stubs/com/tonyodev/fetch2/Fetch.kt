// Stand-in for Fetch2, which no registry here serves: only the members this app calls.
// Downloads run with OkHttp on background threads; listeners and callbacks run on the main thread.
package com.tonyodev.fetch2

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

interface Fetch {
    fun addListener(listener: FetchListener)
    fun removeListener(listener: FetchListener)
    fun enqueue(request: Request, func: Func<Request>?, func2: Func<Error>?)
    fun pauseAll()
    fun resumeAll()
    fun close()

    companion object {
        fun getInstance(fetchConfiguration: FetchConfiguration): Fetch = OkHttpFetch(fetchConfiguration.downloadConcurrentLimit)
    }
}

fun interface Func<R> {
    fun call(result: R)
}

interface FetchListener {
    fun onCompleted(download: Download)
    fun onError(download: Download, error: Error, throwable: Throwable?)
}

open class AbstractFetchListener : FetchListener {
    override fun onCompleted(download: Download) {}
    override fun onError(download: Download, error: Error, throwable: Throwable?) {}
}

class FetchConfiguration internal constructor(internal val downloadConcurrentLimit: Int) {
    class Builder(context: Context) {
        private var limit = 1

        fun setDownloadConcurrentLimit(limit: Int) = apply { this.limit = limit }

        // Only completion and errors are reported here, so no progress interval is kept.
        fun setProgressReportingInterval(intervalMs: Long) = this

        fun build() = FetchConfiguration(limit)
    }
}

private class OkHttpFetch(limit: Int) : Fetch {
    private val listeners = CopyOnWriteArrayList<FetchListener>()
    private val main = Handler(Looper.getMainLooper())
    private val executor = ThreadPoolExecutor(limit, limit, 30, TimeUnit.SECONDS, LinkedBlockingQueue()) {
        Thread(it, "fetch").apply { isDaemon = true }
    }.apply { allowCoreThreadTimeOut(true) }

    override fun addListener(listener: FetchListener) {
        listeners += listener
    }

    override fun removeListener(listener: FetchListener) {
        listeners -= listener
    }

    private val gate = Object()
    @Volatile private var paused = false

    /**
     * Only downloads that haven't started yet wait at the gate until resumeAll. Ones already
     * copying run on to the end, unlike Fetch2, which pauses active downloads too.
     */
    override fun pauseAll() {
        paused = true
    }

    override fun resumeAll() = synchronized(gate) {
        paused = false
        gate.notifyAll()
    }

    // Downloads under way finish, unreported; the instance takes no more.
    override fun close() {
        listeners.clear()
        executor.shutdown()
    }

    /**
     * func is posted at once, before the download starts. func2 is never called here, so every
     * failure reaches only the listeners' onError, unlike Fetch2, which reports enqueue failures
     * through func2.
     */
    override fun enqueue(request: Request, func: Func<Request>?, func2: Func<Error>?) {
        main.post { func?.call(request) }
        val download = Download(request)
        executor.execute {
            synchronized(gate) { while (paused) gate.wait() }
            val error = try {
                download(request)
                null
            } catch (e: Exception) {
                Error(if (e is HttpException) "REQUEST_NOT_SUCCESSFUL" else "UNKNOWN", e)
            }
            main.post {
                listeners.forEach {
                    if (error == null) it.onCompleted(download) else it.onError(download, error, error.throwable)
                }
            }
        }
    }

    private fun download(request: Request) {
        val call = okhttp3.Request.Builder().url(request.url)
        request.requestHeaders.forEach { (key, value) -> call.addHeader(key, value) }
        client.newCall(call.build()).execute().use { response ->
            if (!response.isSuccessful) throw HttpException(response.code)
            val file = File(requireNotNull(request.fileUri.path))
            file.parentFile?.mkdirs()
            file.outputStream().use { response.body!!.byteStream().copyTo(it) }
        }
    }

    private class HttpException(code: Int) : IOException("HTTP $code")

    companion object {
        val client = OkHttpClient()
    }
}
