/*
 * View model for a form or task detail screen. It loads a form, uploads attached signature images
 * and files before saving an update, deletes forms, reassigns tasks and then reloads both task
 * lists, downloads one attachment through a Fetch client, and creates chats. Most operations
 * launch in viewModelScope and wrap a repository Flow with showProgress on start, hideProgress on
 * completion and handleServerError on failure. Results reach the UI through LiveGenericEvent
 * producers or caller callbacks. In update, the uploads are chained into one flow that writes the
 * returned file ids into the request, and the form update is sent only after that chain emits.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.tonyodev.fetch2.AbstractFetchListener
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import java.io.File
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import tech.jalvilia.goodwork.app.App
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.ActionMessage
import tech.jalvilia.goodwork.app.data.models.Chat
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageInstanceRequest
import tech.jalvilia.goodwork.app.data.repositories.ActionMessageRepo
import tech.jalvilia.goodwork.app.data.repositories.ChatRepository
import tech.jalvilia.goodwork.app.data.repositories.FormsRepo
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.features.home.tasks.parts.TasksDirection
import tech.jalvilia.goodwork.app.utils.LiveGenericEvent
import timber.log.Timber
import unnamed.CreateChatRequest

class FormDetailsViewModel(
    val context: Context, val appSession: AppSession,
    val actionMessageRepo: ActionMessageRepo, val chatRepository: ChatRepository,
    val formsRepo: FormsRepo
) : BaseViewModel() {
    /**
     * Produced for each ActionMessage that getChecklistDetails collects; emissions of any other
     * type are dropped without notice.
     */
    val onItemObtained = LiveGenericEvent<ActionMessage>()
    val onChatCreated = LiveGenericEvent<Chat>()

    fun getChecklistDetails(id: Int?) {
        viewModelScope.launch {
            formsRepo.getFormDetails(id).onStart {
                showProgress()
            }.onCompletion {
                hideProgress()
            }.catch { throwable ->
                handleServerError(context, throwable)
            }.collect { actionMessage ->
                if (actionMessage is ActionMessage) {
                    onItemObtained.produce(actionMessage)
                }
            }
        }
    }

    fun update(
        isMyTask: Boolean,
        formId: Int?,
        request: UpdateActionMessageInstanceRequest?,
        onSuccess: (ActionMessage) -> Unit
    ) {
        // Seed flow that emits one Unit. Each upload below is chained onto it with flatMapMerge,
        // so an upload starts only after the previous step emits. With nothing to upload, the
        // collect at the end still runs once and the form update is still sent.
        var flow: Flow<Unit> = flow { emit(Unit) }
        Timber.d("request?.signatureImages?.isNotEmpty() ${request?.signatureImages?.isNotEmpty()}")
        Timber.d("request?.dataSourceListForFiles?.isNotEmpty() ${request?.dataSourceListForFiles?.isNotEmpty()}")
        // Each signature entry maps a field slug to one media item. The first id returned by the
        // upload becomes that field's value. For example, a signature under slug "sign" that
        // uploads as file id 42 sets the value whose slug is "sign" to 42.
        if (request != null && !request.signatureImages.isNullOrEmpty()) {
            for (singleMediaBunch in request.signatureImages!!) {
                flow = flow.flatMapMerge {
                    formsRepo.uploadFilesToForm(
                        formId, singleMediaBunch.key,
                        arrayListOf(singleMediaBunch.value)
                    )
                }.map {
                    Timber.d("image.signatureImages $it")
                    // Requires request.values to hold an entry whose slug equals the map key; the
                    // same requirement holds for the file fields below.
                    val itemIndex =
                        request.values.indexOfFirst { value -> value.slug == singleMediaBunch.key }
                    request.values[itemIndex].value = it[0].id
                }
            }
        }
        // File fields fall into three cases. A non-empty list with new media uploads only the new
        // ones and merges the ids. A non-empty list of already downloaded media uploads nothing.
        // An empty list clears the field.
        if (request != null && !request.dataSourceListForFiles.isNullOrEmpty()) {
            for (singleMediaBunch in request.dataSourceListForFiles!!) {
                if (singleMediaBunch.value.isNotEmpty()) {
                    // don't upload files which are downloaded from server
                    val areFilesExistOnServer: Boolean =
                        singleMediaBunch.value.toList().any { !it.isAlreadyDownloadedFile }
                    // True when at least one media item is not flagged isAlreadyDownloadedFile, so
                    // there is something new to send.
                    if (areFilesExistOnServer) {
                        flow = flow.flatMapMerge {
                            formsRepo.uploadFilesToForm(
                                formId, singleMediaBunch.key,
                                singleMediaBunch.value.toList()
                                    .filter { media -> !media.isAlreadyDownloadedFile })
                        }.map { any ->
                            Timber.d("image.value ${any}")
                            // For example, previously downloaded files with ids 5 and 7 plus two
                            // new uploads returning 12 and 13 give the value [5, 7, 12, 13].
                            val itemIndex =
                                request.values.indexOfFirst { value -> value.slug == singleMediaBunch.key }
                            // The files already on the server keep their ids next to the new ones.
                            request.values[itemIndex].value = singleMediaBunch.value.toList()
                                .filter { media -> media.isAlreadyDownloadedFile }.map { media -> media.fileId } + any.map { file -> file.id }
                        }
                    } else {
                        // Every media item here is already downloaded, so previousFiles equals the
                        // whole non-empty list and the field's existing value is sent unchanged.
                        val itemIndex =
                            request.values.indexOfFirst { value -> value.slug == singleMediaBunch.key }
                        val previousFiles =
                            singleMediaBunch.value.toList()
                                .filter { media -> media.isAlreadyDownloadedFile }
                        if (previousFiles.isEmpty()) request.values[itemIndex].value = ArrayList<Int>()
                    }
                } else {
                    val itemIndex =
                        request.values.indexOfFirst { value -> value.slug == singleMediaBunch.key }
                    // An empty media list sets an empty list, so the update removes that field's
                    // files.
                    request.values[itemIndex].value = ArrayList<String>()
                }
            }
        }
        // The collect body runs for each emission of the chained upload flow and sends the request
        // that the steps above changed in place. A failed upload is caught before updateForm, so
        // the form update is skipped.
        viewModelScope.launch {
            flow.onStart {
                showProgress()
            }.onCompletion {
                hideProgress()
            }.catch { error ->
                handleServerError(context, error)
            }.collect {
                // The lambda passed to UpdatedFormCollector shows a toast worded by isMyTask and
                // hands the result to onSuccess, but only when it receives an ActionMessage.
                formsRepo.updateForm(formId, request).catch { error ->
                    handleServerError(context, error)
                }.collect(UpdatedFormCollector(request, this@FormDetailsViewModel, { actionMessage ->
                    if (actionMessage is ActionMessage) {
                        showSuccessToast(
                            if (isMyTask) "Task updated successfully"
                            else "Checklist updated successfully"
                        )
                        onSuccess.invoke(actionMessage)
                    }
                }, isMyTask))
            }
        }

    }

    /**
     * DeleteCollector receives a lambda that shows a toast worded by isMyTask and then calls
     * onSuccess.
     */
    fun delete(isMyTask: Boolean, id: Int?, onSuccess: () -> Unit) {
        viewModelScope.launch {
            formsRepo.deleteForm(id).onStart {
                showProgress()
            }.onCompletion {
                hideProgress()
            }.catch { throwable ->
                handleServerError(context, throwable)
            }.collect(DeleteCollector(isMyTask, this@FormDetailsViewModel) {
                showSuccessToast(
                    if (isMyTask) "Successfully deleted task!"
                    else "Successfully deleted checklist!"
                )
                onSuccess.invoke()
            })
        }
    }

    fun updateTaskAssignee(
        taskId: Int?,
        request: UpdateActionMessageInstanceRequest, onSuccess: (ActionMessage?) -> Unit
    ) {
        // The saved task is captured in map because flatMapMerge replaces the emitted value with
        // the list refresh. onSuccess therefore gets the updated task only after both lists have
        // reloaded.
        var savedTask: ActionMessage? = null
        viewModelScope.launch {
            formsRepo.updateForm(taskId, request)
                .map {
                    savedTask = it
                }
                .flatMapMerge {
                    updateAllTasksList()
                }.onStart {
                    showProgress()
                }.onCompletion {
                    hideProgress()
                }.catch {
                    handleServerError(context, it)
                }.collect {
                    showSuccessToast("Task has been updated successfully!")
                    onSuccess.invoke(savedTask)
                }
        }
    }

    /**
     * Fetches incoming and then outgoing action messages and drops both results. The returned flow
     * only signals that the OUT request emitted, which updateTaskAssignee uses as its completion
     * point.
     */
    fun updateAllTasksList(): Flow<Any> {
        return actionMessageRepo.getActionMessages(TasksDirection.IN.toString())
            .map {
            }
            .flatMapMerge {
                actionMessageRepo.getActionMessages(TasksDirection.OUT.toString())
            }.map {
            }
    }

    /**
     * Builds the file URL from the base URL and id, downloads it into the external cache under
     * fileName using the stored organization token, and reports the result through onSuccess.
     */
    fun getActionMessageFile(
        id: Int?,
        fileName: String?,
        onSuccess: (Int?, documentFile: DocumentFile?) -> Unit
    ) {
        val fileUrl: String =
            "${App.getBaseUrl(context)}api/action-messages/file/${id}"
        Timber.d("fileName $fileName")
        context?.let { mContext ->

            val fetchConfiguration: FetchConfiguration = FetchConfiguration.Builder(mContext)
                .setDownloadConcurrentLimit(10)
                .setProgressReportingInterval(100)
                .build()
            // A client and a listener are made on every call and closed once this file's download
            // ends. onSuccess receives the download id so the caller can tell which download
            // completed.
            val fetch = Fetch.getInstance(fetchConfiguration)
            // Events are filtered by URL so that only this file's download is handled. On error,
            // the client is released without calling onSuccess, so the caller receives no
            // callback.
            val listenerAttachment: FetchListener = object : AbstractFetchListener() {
                override fun onCompleted(download: Download) {
                    if (download.url != fileUrl) return
                    fetch.removeListener(this)
                    fetch.close()
                    // onSuccess gets the Fetch download id and a DocumentFile wrapping the saved
                    // file's URI.
                    onSuccess.invoke(download.id, DocumentFile.fromSingleUri(mContext, download.fileUri))
                }

                override fun onError(download: Download, error: Error, throwable: Throwable?) {
                    if (download.url != fileUrl) return
                    fetch.removeListener(this)
                    fetch.close()
                }
            }
            fetch.addListener(listenerAttachment)

            // Read the stored organization user, as AppPrefs stores it: JSON under a fixed key
            val appPrefs = AppPrefs(mContext)
            Timber.d("getForType key ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL")
            val startTime = System.currentTimeMillis()
            // A missing key gives an empty string, which leaves organizationLevel null.
            val organizationJson: String =
                appPrefs.getString(appPrefs.context, "ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL") ?: ""
            val gson = Gson()
            val organizationLevel: OrganizationUser? =
                if (organizationJson.isNotEmpty()) gson.fromJson(organizationJson, OrganizationUser::class.java)
                else null
            // Passes the elapsed milliseconds of the preference read and the JSON parse.
            appPrefs.logMainThreadAlert(System.currentTimeMillis() - startTime)


            val externalCacheDir = mContext.externalCacheDir
            val cacheDirPath = externalCacheDir?.absolutePath
            // fileName comes from the caller, so it can hold path segments such as "..", and a
            // null cache path leaves no fixed parent directory.
            val destinationFile = File(
                cacheDirPath,
                fileName
            )
            // Rejects destinations that resolve outside the cache, such as "../x.pdf". The
            // listener and client are released as they would be on completion, and no callback
            // fires.
            if (!isInsideDirectory(File(cacheDirPath ?: ""), destinationFile)) {
                Timber.d("Download destination outside cache directory for fileName $fileName")
                fetch.removeListener(listenerAttachment)
                fetch.close()
                return@let
            }
            val destinationUri: Uri = Uri.fromFile(destinationFile)

            // The request uses HIGH priority and any network type, and carries the organization's
            // API token as a Bearer header.
            val request = Request(fileUrl, destinationUri)
            request.priority = Priority.HIGH
            request.networkType = NetworkType.ALL
            request.addHeader(
                "Authorization",
                "Bearer ${organizationLevel?.apiToken}"
            )
            // The enqueue callbacks only log; completion and failure arrive through the listener
            // added above.
            fetch.enqueue(request, { updatedRequest ->
                Timber.d("updatedRequest: ${updatedRequest.id}")
                //Request was successfully enqueued for download.
            }, { error ->
                Timber.d("Error: ${error.name}")
                //An error occurred enqueuing the request.
            })
        }
    }

    /**
     * Compares canonical paths, so ".." segments are resolved first. The trailing separator stops
     * a sibling from passing: with directory /a/cache the prefix is "/a/cache/", so /a/cache2/f is
     * rejected.
     */
    private fun isInsideDirectory(directory: File, file: File): Boolean {
        val directoryPath = directory.canonicalPath
        val prefix =
            if (directoryPath.endsWith(File.separator)) directoryPath
            else directoryPath + File.separator
        return file.canonicalPath.startsWith(prefix)
    }

    /**
     * Creates the chat under the session's current organization id and produces each emitted chat
     * on onChatCreated.
     */
    fun createChat(createChatRequest: CreateChatRequest) {
        viewModelScope.launch {
            chatRepository.createChat(
                appSession.currentOrganization?.id,
                createChatRequest
            )
                .onStart {
                    showProgress()
                }.onCompletion {
                    hideProgress()
                }.catch { throwable ->
                    handleServerError(context, throwable)
                }.collect { chat ->
                    onChatCreated.produce(chat)
                }

        }
    }


}
