/*
 * Downloads voice-message audio into the app's cache directory through a Fetch instance that
 * allows up to ten concurrent downloads, then reports each finished voice download through
 * onNotifyItemChanged with the message id and the local file URI. The init block registers the
 * listener, and downloadFile tags each request with the message id as its identifier and
 * ChatAdapter.GROUP_ID_VOICE as its group. The listener uses that group to pick which completed
 * downloads to report. After removeListener closes Fetch and sets it to null, the fetch?. calls
 * make later downloadFile calls enqueue nothing.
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
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatItemAdditionalInfo
import tech.jalvilia.goodwork.app.utils.toJson

import timber.log.Timber

@Suppress("EXPERIMENTAL_API_USAGE")
class VoiceMessageDownloadController(val context: Context,
                                     val onNotifyItemChanged: (Long, String) -> Unit) {
    val MAX_COUNT_CONCURENT_DOWNLOADING = 10
    /**
     * Nullable so that removeListener can drop the instance after closing it.
     */
    var fetch: Fetch? = Fetch.getInstance(
            FetchConfiguration.Builder(context).setDownloadConcurrentLimit(MAX_COUNT_CONCURENT_DOWNLOADING).build()
    )

    fun removeListener() {
        fetch?.removeListener(listener)
        fetch?.close()
        fetch = null
    }

    /**
     * Does nothing unless file.path and file.id are both non-null. The context parameter shadows
     * the constructor's context inside this method.
     */
    fun downloadFile(context: Context,
                     chatId: Int?,
                     file: ChatItemAdditionalInfo.VoiceMessage?,
                     currentUser: OrganizationUser?,
                     messageId: Long?) {

        Timber.d("downloadFile ${file.toJson()}")
        Timber.d("messageId ${messageId}")
        if (file?.path != null && file.id != null) {
            val urlForMedia = AttachDownloadController.getUrlForFile(
                    context,
                    currentUser,
                    chatId,
                    file
            )

            // The token comes from the stored current account, not from currentUser
            val prefs = AppPrefs(context)
            Timber.d("getForType key ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL")
            val currentTimeMillis = System.currentTimeMillis()
            // A missing key gives an empty string, which leaves user null instead of passing it to
            // Gson.
            val string = prefs.getString(prefs.context, "ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL") ?: ""
            val gson = Gson()
            val user = if (string.isNotEmpty()) gson.fromJson(string, OrganizationUser::class.java) else null
            // Reports how long the preferences read and JSON parse took, measured from
            // currentTimeMillis above.
            prefs.logMainThreadAlert(System.currentTimeMillis() - currentTimeMillis)

            // file.path is resolved relative to the cache directory.
            val target = File(context.cacheDir, file.path)
            // Returns without enqueueing when the resolved path falls outside cacheDir, for
            // example a path of "../x". The appended separator keeps a sibling directory such as
            // "cache2" from matching the "cache" prefix.
            if (!target.canonicalPath.startsWith(context.cacheDir.canonicalPath + File.separator)) return
            val request = Request(urlForMedia, Uri.fromFile(target))
            request.priority = Priority.HIGH
            request.networkType = NetworkType.ALL
            request.addHeader("Authorization", "Bearer ${user?.apiToken}")
            // This identifier comes back as the first argument of onNotifyItemChanged, and -1
            // stands in when messageId is null.
            request.identifier = messageId ?: -1L
            // The listener's onCompleted checks this group before it notifies the chat item.
            request.groupId = ChatAdapter.GROUP_ID_VOICE

            fetch?.enqueue(request, { updatedRequest ->
                //Request was successfully enqueued for download.
            }, { error ->
                Timber.d("Error: " + error.name)
            })
        }
    }

    var listener: AbstractFetchListener = object : AbstractFetchListener() {
        override fun onCompleted(download: Download) {
            super.onCompleted(download)
            Timber.d("onCompleted identifier ${download.identifier}")
            Timber.d("onCompleted url ${download.url}")
            Timber.d("voiceMessageDownloadController download.fileUri.toString() ${download.fileUri}" )
            Timber.d("onCompleted download.group ${download.group}")
            // Completed downloads from any other group are logged and otherwise ignored.
            if (download.group == ChatAdapter.GROUP_ID_VOICE) {
                onNotifyItemChanged(download.identifier, download.fileUri.toString())
            }
        }

        // Failures are only logged, so the chat item gets no notification.
        override fun onError(download: Download, error: Error, throwable: Throwable?) {
            super.onError(download, error, throwable)
            Timber.d("onError listener error ${error.throwable?.message}")
        }
    }

    /**
     * This comes after the listener property, and Kotlin runs initializers in declaration order,
     * so listener is assigned by the time it is added here.
     */
    init {
        fetch?.addListener(listener)
    }
}
