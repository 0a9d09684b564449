/*
 * Backs a chat details screen. It loads a Sendbird group channel once a connection is made with
 * the current account's token, and it leaves chats, uploads chat files, creates chats and tasks,
 * and refreshes the organization. The leave and upload calls read the channel's JSON `data` into
 * `SBChatAdditionalData` to get the `gwId` sent to the repository. Results go out through
 * `LiveGenericEvent` fields or caller callbacks, while progress and errors go through
 * `BaseViewModel` helpers. `createTask` and `cancelUploadFile` share `uploadFileJob` and
 * `filesIsUploading`, so a cancel stops whichever task run started last.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.Chat
import tech.jalvilia.goodwork.app.data.models.ChatPermissionsItem
import tech.jalvilia.goodwork.app.data.models.FileTaskResponseItem
import tech.jalvilia.goodwork.app.data.models.SBChatAdditionalData
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.data.models.responses.UploadFileForChatResponse
import tech.jalvilia.goodwork.app.data.repositories.ActionMessageRepo
import tech.jalvilia.goodwork.app.data.repositories.ChatRepository
import tech.jalvilia.goodwork.app.data.repositories.OrganizationRepo
import tech.jalvilia.goodwork.app.features.home.HomeViewModel
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem
import tech.jalvilia.goodwork.app.utils.Event
import tech.jalvilia.goodwork.app.utils.LiveGenericEvent
import tech.jalvilia.goodwork.app.utils.getFileName
import tech.jalvilia.goodwork.app.utils.toJson
import timber.log.Timber
import unnamed.CreateChatRequest

class ChatDetailsViewModel(
    val context: Context,
    val appSession: AppSession,
    val chatRepository: ChatRepository,
    val actionMessageRepo: ActionMessageRepo,
    val organizationRepo: OrganizationRepo,
) : BaseViewModel() {
    val onChatLoaded = LiveGenericEvent<GroupChannel?>()
    val onChatCreated = LiveGenericEvent<Chat>()
    /**
     * Stays null until `createTask` first runs with attachments. It is true only while those
     * attachments upload, and it is set back to false after mapping, on completion and on cancel.
     */
    var filesIsUploading: Boolean? = null
    var uploadFileJob: Job? = null

    /**
     * Compares against the id's string form, so 12 matches an entry whose `chatId` is "12".
     * Returns null when the session has no permission list or no entry matches.
     */
    fun getChatPermissions(chatId: Int?): ChatPermissionsItem? {
        return appSession.chatPermissions?.find {
            it.chatId == chatId?.toString()
        }
    }

    fun getChatDetails(url: String?) {
        Timber.d("getChatDetails ${url}")
        // Does nothing at all when the current account has no Sendbird token. A missing account id
        // is sent as an empty string.
        appSession.currentOrganizationAccount?.sendbirdToken?.let { token ->
            HomeViewModel.sendBirdConnect(
                appSession.currentOrganizationAccount?.id?.toString() ?: "",
                token,
                {
                    // `onChatLoaded` is produced even when the lookup fails, so observers may
                    // receive null. The error toast is shown after that.
                    GroupChannel.getChannel(url ?: "") { p0: GroupChannel?, p1: SendbirdException? ->
                        Timber.d("getChatDetails success")
                        onChatLoaded.produce(p0)
                        p1?.let {
                            Timber.d("getChatDetails (p1.data ${it.message}")
                            showFailToast(context, it.message)
                        }
                    }
                }, {
                    // Reports a failed Sendbird connection, as opposed to a failed channel lookup.
                    showFailToast(context, it)
                }
            )
        }
    }

    fun leaveChanel(groupChannel: GroupChannel?, onSuccess: () -> Unit) {
        viewModelScope.launch {
            chatRepository.leaveChat(
                appSession.currentOrganization?.id,
                appSession.currentOrganizationAccount?.id,
                try {
                    // If the channel data cannot be parsed, the parse falls back to null. The
                    // leave request is still sent, with a null chat id.
                    Gson().fromJson(
                        groupChannel?.data,
                        SBChatAdditionalData::class.java
                    )
                } catch (ex: Exception) {
                    Timber.d("toObject Exception ${ex.message}")
                    null
                }?.gwId
            ).onStart { showProgress() }
                .onCompletion { hideProgress() }
                .catch { handleServerError(context, it) }
                .collect {
                    // Runs once for each value the leave flow emits.
                    onSuccess()
                }
        }
    }

    fun uploadFileToChat(
        groupChannel: GroupChannel?,
        file: DocumentFile?,
        disableNotification: Boolean,
        onSuccess: (UploadFileForChatResponse) -> Unit
    ) {
        Timber.d("uploadFileToChat ${file.toJson()}")
        Timber.d("uploadFileToChat ${file?.name}")
        viewModelScope.launch {
            // The message type is always "chat_image_message", whatever the file's MIME type. The
            // empty trailing lambda ignores progress, and no progress indicator is shown for this
            // upload.
            chatRepository.uploadFileToChat(
                appSession.currentOrganization?.id,
                try {
                    Gson().fromJson(
                        groupChannel?.data,
                        SBChatAdditionalData::class.java
                    )
                } catch (ex: Exception) {
                    Timber.d("toObject Exception ${ex.message}")
                    null
                }?.gwId,
                file?.type,
                "chat_image_message",
                file?.getFileName(),
                file?.length().toString(),
                file,
                disableNotification
            ) {

            }.catch {
                // Uses the localized generic message when the exception has none.
                showFailToastLiveData.postValue(
                    Event(
                        it.message ?: context.getString(R.string.something_went_wrong)
                    )
                )
            }.collect {
                onSuccess(it)
            }
        }
    }

    fun createChat(
        createChatRequest: CreateChatRequest,
    ) {
        viewModelScope.launch {
            chatRepository.createChat(appSession.currentOrganization?.id, createChatRequest)
                .onStart { showProgress() }
                .onCompletion { hideProgress() }
                .catch { handleServerError(context, it, true) }
                .collect {
                    // Before `onChatCreated` fires, the full chat list is reloaded through the
                    // session's chat controller, and the event carries the value that reload's
                    // callback supplies.
                    appSession.mainChatController.getAllChatsList(onSuccess = {
                        onChatCreated.produce(it)
                    })
                }
        }
    }

    fun createTask(
        createActionMessageRequest: CreateActionMessageRequest?,
        files: List<AttachmentItem>?,
        onSuccess: () -> Unit

    ) {
        // With no attachments, a single empty list is emitted, so the chain below still reaches
        // `createActionMessage`.
        val filesUploadingFlow = when {
            files.isNullOrEmpty() -> {
                flow { emit(arrayListOf<FileTaskResponseItem>()) }
            }
            else -> {
                filesIsUploading = true
                actionMessageRepo.uploadFilesForActionMessage(files)
            }
        }

        uploadFileJob = viewModelScope.launch {
            // Appends each uploaded file id to the request's own `attachments` list. If that list
            // is null, the ids are dropped.
            filesUploadingFlow.map {
                it.forEach { item ->
                    item.id?.let { createActionMessageRequest?.attachments?.add(it) }
                }
                filesIsUploading = false
            }
                .flatMapMerge { actionMessageRepo.createActionMessage(createActionMessageRequest) }
                .onStart { showProgress() }
                .onCompletion {
                    // Runs on success, error and cancellation alike, so the uploading flag cannot
                    // stay true after the flow ends.
                    filesIsUploading = false
                    hideProgress()
                }
                .catch { handleServerError(context, it) }
                .collect {
                    showSuccessToast(context.getString(R.string.task_created))
                    onSuccess()

                }
        }
    }

    fun updateCurrentOrganization(onSuccess: () -> Unit) {
        viewModelScope.launch {
            // The fetched organization is not used here. Only completion is reported, through
            // `onSuccess`.
            organizationRepo.getOrganization(appSession.currentOrganization?.id).onStart {
                showProgress()
            }.onCompletion {
                hideProgress()
            }.catch {
                handleServerError(context, it)
            }.collect {
                onSuccess()
            }
        }
    }

    fun cancelUploadFile(){
        // Cancels the whole `createTask` coroutine, so neither the remaining uploads nor the task
        // creation continue. The flag is also cleared here, because the job may be null or already
        // finished.
        uploadFileJob?.cancel()
        filesIsUploading = false
    }

}
