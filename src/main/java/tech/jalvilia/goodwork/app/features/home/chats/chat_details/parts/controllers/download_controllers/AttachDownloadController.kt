/*
 * Downloads chat attachments with the Fetch library into the app's external cache and tells the
 * caller when each one finishes. downloadFile checks the file info and builds a server URL through
 * the companion getUrlForFile overloads. It then reads the saved organization user for the bearer
 * token and enqueues a request tagged with the message id and a group id. The shared Fetch
 * listener receives completions and routes them by group to one of the two constructor callbacks.
 * The listener stays attached until removeListener closes the Fetch instance, after which
 * downloadFile enqueues nothing.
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
import com.tonyodev.fetch2core.Extras
import java.io.File
import tech.jalvilia.goodwork.app.App
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ChatAdapter
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatItemAdditionalInfo
import tech.jalvilia.goodwork.app.utils.toJson
import timber.log.Timber

/**
 * Callers pass two callbacks: one for single attachments and one for multi-file messages, which
 * also receives the file's position within the message.
 */
class AttachDownloadController(
    val context: Context,
    val onNotifyItemChanged: (chatItemId: Long, path: String) -> Unit,
    val onNotifyItemsChanged: (chatItemId: Long, path: String, indexOfFile: Int?) -> Unit
) {

    /**
     * Passed to Fetch as its limit on downloads running at the same time.
     */
    val MAX_COUNT_CONCURENT_DOWNLOADING = 100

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
                if (download.group == ChatAdapter.GROUP_ID_ATTACHMENT_MULTI) {
                    // identifier holds the message id set in downloadFile (-1 when none was
                    // given), and the index was stored as a string in the request extras, so it is
                    // parsed back here; a missing extra yields a null index.
                    val indexOfFile = download.extras.map["indexOfMultiFile"]
                    onNotifyItemsChanged(download.identifier, download.fileUri.toString(), indexOfFile?.toInt())
                }
                if (download.group == ChatAdapter.GROUP_ID_ATTACHMENT) {
                    Timber.d("onCompleted listener ${download.url}")
                    onNotifyItemChanged(download.identifier, download.fileUri.toString())
                }
            }

            // Failures are only logged; neither callback fires, so the chat item is not updated.
            override fun onError(download: Download, error: Error, throwable: Throwable?) {
                super.onError(download, error, throwable)
                Timber.d("onError listener error ${error.throwable?.message}")
                Timber.d("onError listener  index ${error.throwable?.message}")
            }
        }
        fetch?.addListener(listener)
    }

    /**
     * Detaches the listener, closes Fetch and drops the reference; later downloadFile calls skip
     * enqueueing because fetch is null.
     */
    fun removeListener() {
        fetch?.removeListener(listener)
        fetch?.close()
        fetch = null
    }

    fun downloadFile(
        context: Context,
        chatId: Int?,
        file: ChatItemAdditionalInfo.File?,
        currentUser: OrganizationUser?,
        messageId: Long?,
        isMultiFiles: Boolean,
        indexOfMultiFile: Int
    ) {

        Timber.d("downloadFile image ${file.toJson()}")

        // Both a path and an id are needed: the path names the local output file and the id makes
        // getUrlForFile choose the id-based URL.
        if (file?.path == null || file.id == null) {
            return
        }
        val url = getUrlForFile(context, currentUser, chatId, file)


        // Reads the stored organization user and reports how long the read took
        val pref = AppPrefs(context)
        Timber.d("getForType key ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL")
        val startTime = System.currentTimeMillis()
        val organizationLevel = pref.getString(pref.context, "ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL") ?: ""
        // When nothing is stored under the key, the user stays null.
        val user = if (organizationLevel.isNotEmpty()) {
            val gson = Gson()
            gson.fromJson(organizationLevel, OrganizationUser::class.java)
        } else {
            null
        }
        pref.logMainThreadAlert(System.currentTimeMillis() - startTime)
        // A path that would resolve outside the cache directory, such as one containing "../",
        // makes fileInsideDir return null and the download is dropped.
        val outputFile = fileInsideDir(context.externalCacheDir, file.path!!) ?: return
        val outputPath = Uri.fromFile(outputFile)
        val request = Request(url, outputPath)
        request.priority = Priority.HIGH
        request.networkType = NetworkType.ALL
        // The message id doubles as the download identifier so completions can be matched back to
        // the chat item.
        request.identifier = messageId ?: -1L
        // The group id decides which callback the listener calls on completion; multi-file
        // requests also carry their index as an extra.
        if (isMultiFiles) {
            request.groupId = ChatAdapter.GROUP_ID_ATTACHMENT_MULTI
            val extras = mutableMapOf("indexOfMultiFile" to indexOfMultiFile.toString())
            request.extras = Extras(extras)
        } else {
            request.groupId = ChatAdapter.GROUP_ID_ATTACHMENT
        }
        // The token comes from the user read from preferences above, not from the currentUser
        // argument, which only feeds the URL.
        request.addHeader("Authorization", "Bearer ${user?.apiToken}")

        // Neither enqueue callback does any work beyond logging; a failed enqueue is only written
        // to the log.
        fetch?.enqueue(request, { updatedRequest ->
            //Request was successfully enqueued for download.

        }, { error ->
            Timber.d("Error: ${error.name}")
            //An error occurred enqueuing the request.
        })
    }

    /**
     * Returns File(dir, child) only when its canonical path lies under dir's canonical path.
     * Example: dir /cache and child docs/a.pdf give /cache/docs/a.pdf, which starts with /cache/
     * and is returned; child ../a.pdf gives /a.pdf and null. With a null dir, the canonical path
     * of File("") serves as the root.
     */
    private fun fileInsideDir(dir: File?, child: String): File? {
        val target = File(dir, child)
        val rootPath = (dir ?: File("")).canonicalPath
        val targetPath = target.canonicalPath
        // Appending the separator keeps a sibling such as /cache2/a.pdf from passing the check
        // against /cache.
        val prefix = if (rootPath.endsWith(File.separator)) rootPath else rootPath + File.separator
        return if (targetPath.startsWith(prefix)) target else null
    }


    companion object {
        fun getUrlForFile(
            context: Context,
            currentUser: OrganizationUser?,
            chatId: Int?,
            file: ChatItemAdditionalInfo.File?
        ): String {
            // Prefers the id-based URL and falls back to the path-based one when the id is null.
            val url = if (file?.id != null) {
                getUrlForFile(context, chatId, currentUser, file.id)
            } else {
                getUrlForFile(context, chatId, currentUser, file?.path)
            }
            return url
        }

        /**
         * Same choice as the overload above, for voice messages, with the resulting URL logged.
         */
        fun getUrlForFile(
            context: Context,
            currentUser: OrganizationUser?,
            chatId: Int?,
            file: ChatItemAdditionalInfo.VoiceMessage?
        ): String {
            val url = if (file?.id != null) {
                getUrlForFile(context, chatId, currentUser, file.id)
            } else {
                getUrlForFile(context, chatId, currentUser, file?.path)
            }
            Timber.d("getUrlForFile $url")
            return url
        }


        /**
         * Path-based URL with the path as a query parameter, e.g. organization 7, chat 3 and path
         * a.pdf give <base>organizations/7/chats/3/files?path=a.pdf.
         */
        fun getUrlForFile(
            context: Context,
            chatId: Int?,
            currentUser: OrganizationUser?,
            pathForImageRemote: String?
        ) =
            "${App.getBaseUrl(context)}organizations/${currentUser?.organizationId}/chats/${chatId}/files?path=${pathForImageRemote}"

        /**
         * Id-based URL under the api/ prefix, e.g. organization 7, chat 3 and id 42 give
         * <base>api/organizations/7/chats/3/files/42.
         */
        fun getUrlForFile(
            context: Context,
            chatId: Int?,
            currentUser: OrganizationUser?,
            id: Int?
        ) = "${App.getBaseUrl(context)}api/organizations/${currentUser?.organizationId}/chats/${chatId}/files/${id}"
    }
}
