/*
 * Listens to Fetch downloads and, on completion only, logs the download as JSON and reports an
 * attachment id plus a DocumentFile wrapping the saved file's URI to the caller.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import android.content.Context
import android.net.Uri

import androidx.documentfile.provider.DocumentFile

import com.tonyodev.fetch2.AbstractFetchListener
import com.tonyodev.fetch2.Download

import tech.jalvilia.goodwork.app.utils.toJson

import timber.log.Timber

class AttachmentFetchListener(
    private val context: Context,
    private val onSuccess: (id: Int?, file: DocumentFile?) -> Unit
) : AbstractFetchListener() {
    override fun onCompleted(download: Download) = super.onCompleted(download).also {
        Timber.d("download download ${download.toJson()}")
        // The id is the text after "file/" in the URL, so ".../file/42" gives 42; a non-numeric
        // remainder gives null.
        onSuccess(
            download.url
                .substringAfter("file/")
                .toIntOrNull(),
            Uri
                .parse(download.fileUri.toString())
                .let { uri -> DocumentFile.fromSingleUri(context, uri) }
        )
    }
}
