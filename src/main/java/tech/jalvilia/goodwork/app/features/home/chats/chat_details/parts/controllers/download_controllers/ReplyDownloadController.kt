/*
 * Downloads files referenced by reply messages into the app's internal cache through its own Fetch
 * instance and reports each finished download through a single callback. downloadFile builds a
 * path-based URL with AttachDownloadController.getUrlForFile and reads the saved organization user
 * for the bearer token. It then enqueues a request tagged with the reply group and the message id.
 * The listener reacts only to completions in that group and ignores completions from any other
 * group. removeListener detaches it and closes Fetch; later downloadFile calls enqueue nothing.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers.download_controllers

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.tonyodev.fetch2.AbstractFetchListener
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import java.io.File
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ChatAdapter
import timber.log.Timber

class ReplyDownloadController(
    val context: Context,
    val onNotifyItemChanged: (chatItemId: Long, path: String) -> Unit
) {

    /**
     * Passed to Fetch as its cap on simultaneous downloads, lower than the attachment controller's
     * limit of 100.
     */
    val MAX_COUNT_CONCURENT_DOWNLOADING = 10

    var fetch: Fetch? = null
    var listener: AbstractFetchListener

    init {
        val fetchConfiguration = FetchConfiguration.Builder(context)
            .setDownloadConcurrentLimit(MAX_COUNT_CONCURENT_DOWNLOADING)
            .build()
        fetch = Fetch.getInstance(fetchConfiguration)
        listener = object : AbstractFetchListener() {
            override fun onCompleted(download: Download) {
                super.onCompleted(download)
                if (download.group == ChatAdapter.GROUP_ID_REPLY) {
                    // identifier is the message id from downloadFile, or -1 when none was given,
                    // and fileUri points at the saved file in the cache.
                    onNotifyItemChanged(download.identifier, download.fileUri.toString())
                }
            }

            // Errors are only logged; the callback is not invoked, so the reply item is not
            // updated.
            override fun onError(download: Download, error: Error, throwable: Throwable?) {
                super.onError(download, error, throwable)
                Timber.d("onError listener error ${error.throwable?.message}")
            }
        }
        fetch?.addListener(listener)
    }

    fun removeListener() {
        fetch?.removeListener(listener)
        fetch?.close()
        fetch = null
    }

    fun downloadFile(
        context: Context,
        chatId: Int?,
        path: String?,
        currentUser: OrganizationUser?,
        messageId: Long?
    ) {

        Timber.d("downloadFile path $path")

        // Only the path is required, because the URL here is always built from the path rather
        // than from an id.
        if (path == null ) {
            return
        }
        val url = AttachDownloadController.getUrlForFile(context, chatId, currentUser, path)

        // Reads the stored organization user and reports how long the read took
        val pref = AppPrefs(context)
        Timber.d("getForType key ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL")
        val startTime = System.currentTimeMillis()
        val organizationLevel = pref.getString(pref.context, "ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL") ?: ""
        val user = if (organizationLevel.isNotEmpty()) {
            val gson = Gson()
            gson.fromJson(organizationLevel, OrganizationUser::class.java)
        } else {
            null
        }
        pref.logMainThreadAlert(System.currentTimeMillis() - startTime)

        // Unlike attachments, replies are written to the internal cacheDir; a path that resolves
        // outside it yields null and nothing is enqueued.
        val outputFile = fileInsideDir(context.cacheDir, path) ?: return
        val outputPath = Uri.fromFile(outputFile)
        val request = Request(url, outputPath)
        request.priority = Priority.HIGH
        request.networkType = NetworkType.ALL
        request.groupId = ChatAdapter.GROUP_ID_REPLY
        request.identifier = messageId ?: -1L
        // The token comes from the preferences user read above, while currentUser only contributes
        // the organization id to the URL.
        request.addHeader("Authorization", "Bearer ${user?.apiToken}")

        fetch?.enqueue(request, { updatedRequest ->
            //Request was successfully enqueued for download.

        }, { error ->
            Timber.d("Error: ${error.name}")
            //An error occurred enqueuing the request.
        })
    }

    /**
     * Same containment check as in the attachment controller: File(dir, child) is returned only if
     * its canonical path starts with dir's canonical path plus a separator. So cache/x.jpg passes,
     * while ../x.jpg or a sibling directory such as cache2 is rejected.
     */
    private fun fileInsideDir(dir: File?, child: String): File? {
        val target = File(dir, child)
        val rootPath = (dir ?: File("")).canonicalPath
        val targetPath = target.canonicalPath
        val prefix = if (rootPath.endsWith(File.separator)) rootPath else rootPath + File.separator
        return if (targetPath.startsWith(prefix)) target else null
    }
}
