/*
 * Streams the data behind a content Uri into an OkHttp request body, opening the stream only when
 * writeTo runs and closing it after the copy.
 */
package tech.jalvilia.goodwork.app.utils

import android.content.ContentResolver
import android.net.Uri

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.BufferedSink
import okio.Source
import okio.source

internal class InputStreamRequestBody(
    private val contentType: MediaType?,
    private val contentResolver: ContentResolver,
    private val uri: Uri?
) : RequestBody() {

    override fun contentType(): MediaType? {
        return contentType
    }

    override fun writeTo(sink: BufferedSink) {
        // A null Uri or an unopenable stream sends an empty body.
        val source: Source? = uri?.let {
            contentResolver.openInputStream(it)?.source()
        }
        source?.use {
            sink.writeAll(it)
        }
    }

    /**
     * -1 tells OkHttp the length is unknown, because the stream is never measured.
     */
    override fun contentLength(): Long {
        return -1
    }
}
