/*
 * Manages the attachment strip of a task layout in one of two modes that share the same
 * RecyclerView. In local mode, picked or restored files go into dataSourceAttachmentsLocal, and
 * every change refreshes visibility and calls onValidate. In remote mode, a task's uploaded files
 * are listed; tapping one downloads it into the external cache and opens it, and removal goes
 * through a confirmation dialog to onRemoveAttachment. Each init call re-runs setup on
 * rvAttachments, so whichever init ran last decides what the list shows.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task

import android.app.Activity
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.itemdefinition.onChildViewClick
import com.afollestad.recyclical.setup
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
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseActivity
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.FileTaskResponseItem
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.databinding.LayoutTaskAttachmentBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatMessageItem
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.parts.TaskAttachmentItemViewHolder
import tech.jalvilia.goodwork.app.utils.checkFileSize
import tech.jalvilia.goodwork.app.utils.getFileFromContentUri
import tech.jalvilia.goodwork.app.utils.openFile
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import timber.log.Timber

class AttachmentController(
    val activity: Activity?,
    val binding: LayoutTaskAttachmentBinding,
    val viewModel: BaseViewModel?,
    val appSession: AppSession?,
    val onRemoveAttachment: (id: Int?) -> Unit,
    val onValidate: () -> Unit,
){
    /**
     * Files the user attached here; checkRvAttachmentsVisibility reads only this list.
     */
    var dataSourceAttachmentsLocal = dataSourceTypedOf<AttachmentItem>()
    /**
     * Replaced by a new source whenever initAttachmentsRemote gets a non-null list.
     */
    var dataSourceAttachmentsRemote = dataSourceTypedOf<FileTaskResponseItem>()

    /**
     * Turns a content Uri into a file via getFileFromContentUri and keeps it only if checkFileSize
     * passes. A null file or a failed size check shows the size-limit toast, formatted with "100",
     * instead of adding anything.
     */
    fun handleFile(uri: Uri) {
        val file = activity?.getFileFromContentUri(uri)
        if (file != null && file.checkFileSize()) {
            dataSourceAttachmentsLocal.add(AttachmentItem(file))
            checkRvAttachmentsVisibility()
        } else {
            (activity as BaseActivity).showFailToast(
                activity?.getString(
                    R.string.file_size_limit_error,
                    "100"
                )
            )
        }
    }

    /**
     * Rebuilds the local list from the message's stored Uri, so it holds at most one restored
     * item.
     */
    fun initAttachmentsLocalList(chatMessageItem: ChatMessageItem?) {
        dataSourceAttachmentsLocal.clear()
        Timber.d("initAttachmentsList ${chatMessageItem?.uriForFileLocal}")
        // Any exception while parsing or wrapping the Uri is swallowed, so the list stays empty
        // and the RecyclerView setup still runs.
        try {
            val forceUri = Uri.parse(chatMessageItem?.uriForFileLocal)
            DocumentFile.fromSingleUri(
                binding.root.context,
                forceUri
            )?.let { file ->
                dataSourceAttachmentsLocal.add(AttachmentItem(file))
            }
        } catch (e: Exception) {
        }
        binding.rvAttachments.setup {
            withLayoutManager(
                LinearLayoutManager(
                    binding.root.context, LinearLayoutManager.HORIZONTAL, false
                )
            )
            withDataSource(dataSourceAttachmentsLocal)
            withItem<AttachmentItem, AttachmentsViewHolder>(R.layout.item_attachment) {
                onBind(::AttachmentsViewHolder) { i, item ->
                    bind(item)
                }
                // Removes by adapter position, then refreshes visibility and triggers validation
                // again.
                onChildViewClick(AttachmentsViewHolder::ivRemove) { i, _ ->
                    dataSourceAttachmentsLocal.removeAt(i)
                    checkRvAttachmentsVisibility()
                }
            }
        }
        // Syncs the strip, the title and validation with the freshly restored list.
        checkRvAttachmentsVisibility()
    }

    /**
     * A null list keeps the previous remote source, which starts out empty.
     */
    fun initAttachmentsRemote(list: List<FileTaskResponseItem>?) {
        list?.let {
            dataSourceAttachmentsRemote = dataSourceTypedOf(list)
        }
        // Visibility here follows the remote list, not the local one used by
        // checkRvAttachmentsVisibility.
        binding.rvAttachments.visibilityDependsFlag(dataSourceAttachmentsRemote.isNotEmpty())
        binding.rvAttachments.setup {
            withLayoutManager(
                LinearLayoutManager(
                    binding.root.context, LinearLayoutManager.HORIZONTAL, false
                )
            )
            withDataSource(dataSourceAttachmentsRemote)
            withItem<FileTaskResponseItem, TaskAttachmentItemViewHolder>(R.layout.item_task_attachment) {
                // The second bind argument says whether the current account may remove this file.
                onBind(::TaskAttachmentItemViewHolder) { i, item ->
                    bind(item, isICanRemoveAttachment(item))
                }
                // A missing url or path becomes an empty string; an empty path then fails
                // resolveInsideDir and nothing is downloaded.
                onClick { index ->
                    val item = dataSourceAttachmentsRemote[index]
                    downloadAndOpenFile(
                        item.url ?: "",
                        item.path ?: ""
                    )
                }
                // Only the dialog's right button calls onRemoveAttachment with the item id; this
                // controller does not change the remote list itself.
                onChildViewClick(TaskAttachmentItemViewHolder::ivRemove) { i, _ ->
                    activity?.let {
                        AppDialog()
                            .title(it.getString(R.string.delete_attachment))
                            .rightButtonCallback {
                                onRemoveAttachment(dataSourceAttachmentsRemote[i].id)
                            }
                            .leftButtonText(it.getString(R.string.cancel))
                            .rightButtonText(it.getString(R.string.delete))
                            .build(it).show()
                    }
                }
            }
        }
    }

    /**
     * Compares uploader and current account ids with ==, so two null ids also count as a match.
     */
    private fun isICanRemoveAttachment(item: FileTaskResponseItem) =
        item?.uploadedBy == appSession?.currentOrganizationAccount?.id

    /**
     * Shows progress first; the invalid-path exit, completion, the error listener and the enqueue
     * failure each hide it again.
     */
    private fun downloadAndOpenFile(url: String, name: String) {
        viewModel?.showProgress()
        activity?.let {
            // The server-provided path must stay inside externalCacheDir, otherwise the download
            // is abandoned.
            val destination = resolveInsideDir(it.externalCacheDir, name)
            if (destination == null) {
                viewModel?.hideProgress()
                Timber.d("Error: invalid attachment path")
                return@let
            }
            val fetchConfiguration: FetchConfiguration =
                FetchConfiguration.Builder(it) // Context is must pass here
                    .setDownloadConcurrentLimit(10)
                    .setProgressReportingInterval(100L)
                    .build()

            // This instance is closed in each terminal callback below, so every call builds its
            // own configuration and instance.
            val fetch = Fetch.getInstance(fetchConfiguration)

            fetch.addListener(object : AbstractFetchListener() {
                // After the download finishes, the saved file's Uri is wrapped as a DocumentFile
                // and handed to openFile.
                override fun onCompleted(download: Download) {
                    super.onCompleted(download)
                    viewModel?.hideProgress()
                    fetch.close()
                    download.url.substringAfter("path=")
                    val newUri = Uri.parse(download.fileUri.toString())
                    openFile(
                        it,
                        DocumentFile.fromSingleUri(
                            binding.root.context,
                            newUri
                        )
                    )
                }

                override fun onError(download: Download, error: Error, throwable: Throwable?) {
                    super.onError(download, error, throwable)
                    viewModel?.hideProgress()
                    fetch.close()
                }
            })

            // Reads the current organization account stored as JSON in the preferences
            val prefs = AppPrefs(it)
            val key = "ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL"
            Timber.d("getForType key $key")
            val startTime = System.currentTimeMillis()
            // A missing or empty stored value gives a null user instead of a parse attempt.
            val json = prefs.getString(prefs.context, key) ?: ""
            val gson = Gson()
            val user = if (json.isNotEmpty()) gson.fromJson(json, OrganizationUser::class.java) else null
            // Receives the elapsed milliseconds of the preferences read.
            prefs.logMainThreadAlert(System.currentTimeMillis() - startTime)

            // Downloads straight to the resolved cache file, at high priority and over any network
            // type.
            val request = Request(
                url,
                Uri.fromFile(destination)
            )
            request.priority = Priority.HIGH
            request.networkType = NetworkType.ALL
            // Sends the stored account's apiToken as a bearer token.
            request.addHeader(
                "Authorization",
                "Bearer ${user?.apiToken}"
            )

            // Failure to enqueue also hides progress and closes the instance, because no listener
            // callback will follow.
            fetch.enqueue(request, {
                //Queued
            }, { error: Error ->
                //Error
                Timber.d("Error: " + error.name)
                viewModel?.hideProgress()
                fetch.close()
            })
        }
    }

    /**
     * Returns the canonical target only if it lies strictly below the canonical base. With base
     * /cache, "a/b.pdf" gives /cache/a/b.pdf and passes, "../x" gives /x and is rejected, and ""
     * gives /cache itself, which lacks the trailing separator and is rejected.
     */
    private fun resolveInsideDir(base: File?, name: String): File? {
        // A null base is checked against the canonical working directory.
        val baseDir = (base ?: File("")).canonicalFile
        val target = File(base, name).canonicalFile
        // The trailing separator stops a sibling such as /cache2 from matching /cache.
        val prefix = if (baseDir.path.endsWith(File.separator)) baseDir.path else baseDir.path + File.separator
        return if (target.path.startsWith(prefix)) target else null
    }

    /**
     * The list shows only when local items exist, and the title row hides once 10 local items are
     * present. For example, with 9 items it stays visible, and adding a 10th hides it.
     */
    fun checkRvAttachmentsVisibility() {
        binding.rvAttachments.visibilityDependsFlag(dataSourceAttachmentsLocal.isNotEmpty())
        binding.llAttachmentTitle.visibilityDependsFlag(dataSourceAttachmentsLocal.size() < 10)
        onValidate()
    }
}
