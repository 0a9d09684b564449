/*
 * Connects the task screens to the action-message, chat, template and organization repositories.
 * Most methods launch a coroutine in viewModelScope, collect one repository flow, show progress
 * while it runs, send failures to handleServerError and hand the result to a callback, a collector
 * object or a LiveGenericEvent. Creating or updating an action message with files chains two
 * flows: the upload runs first, and its returned ids become the request's attachments before the
 * second call is made. Some update and delete calls turn an HTTP 403 into onTaskNotAllowed instead
 * of a generic error. uploadFileJob and filesIsUploading are the only mutable state; the
 * companion's createChecklist runs the same upload-then-create chain on any BaseViewModel.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import retrofit2.HttpException

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.ActionMessage
import tech.jalvilia.goodwork.app.data.models.Chat
import tech.jalvilia.goodwork.app.data.models.FileTaskResponseItem
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageInstanceRequest
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageInstancesRequest
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageRequest
import tech.jalvilia.goodwork.app.data.repositories.ActionMessageRepo
import tech.jalvilia.goodwork.app.data.repositories.ChatRepository
import tech.jalvilia.goodwork.app.data.repositories.OrganizationRepo
import tech.jalvilia.goodwork.app.data.repositories.TemplatesRepo
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem
import tech.jalvilia.goodwork.app.features.home.library.LibraryViewModel
import tech.jalvilia.goodwork.app.features.home.library.parts.Template
import tech.jalvilia.goodwork.app.features.home.tasks.parts.TasksDirection
import tech.jalvilia.goodwork.app.utils.LiveEvent
import tech.jalvilia.goodwork.app.utils.LiveGenericEvent

import unnamed.CreateChatRequest

/**
 * The context given here is passed to handleServerError in the error branches, so it must stay
 * valid for as long as a launched request can still fail.
 */
class TasksViewModel(
    val context: Context,
    val appSession: AppSession,
    val actionMessageRepo: ActionMessageRepo,
    val chatRepository: ChatRepository,
    val templatesRepo: TemplatesRepo,
    val organizationRepo: OrganizationRepo
) : BaseViewModel() {
    /**
     * Starts as null, is set to true by createTask only when files are given, and is set to false
     * by cancelUploadFile; nothing in this class reads it.
     */
    var filesIsUploading: Boolean? = null
    val onChatCreated = LiveGenericEvent<Chat>()
    /**
     * Fed by getTaskDetails with each task the repository emits.
     */
    val onTaskObtained = LiveGenericEvent<ActionMessage>()
    /**
     * Carries no payload; it only signals that the server answered 403 for an update, delete or
     * completion change.
     */
    val onTaskNotAllowed = LiveEvent()
    /**
     * Holds only the most recent upload started by uploadFileToTask; each call overwrites the
     * previous reference.
     */
    var uploadFileJob: Job? = null
    /**
     * taskId is passed through unchanged, so a null id reaches the repository as is.
     */
    fun getTaskDetails(taskId: Int?) {
        viewModelScope.launch {
            actionMessageRepo.getTaskDetails(taskId).onStart {
                showProgress()
            }.onCompletion {
                hideProgress()
            }.catch {
                handleServerError(context, it)
            }.collect { response ->
                onTaskObtained.produce(response)
            }
        }
    }

    fun updateTask(
        isMyTask: Boolean,
        taskId: Int?,
        request: UpdateActionMessageInstanceRequest,
        onSuccess: (ActionMessage) -> Unit
    ) {
        // This is not stored in uploadFileJob, so cancelUploadFile does not affect a pending
        // update.
        viewModelScope.launch {
            actionMessageRepo.updateTask(taskId, request)
                .onStart {
                    showProgress()
                }.onCompletion {
                    hideProgress()
                }.catch {
                    // A 403 fires onTaskNotAllowed only for the user's own task. For any other
                    // task a 403 is handled as a server error.
                    if ((it as? HttpException)?.code() == 403 && isMyTask) {
                        onTaskNotAllowed.produce()
                    } else
                        handleServerError(context, it)
                }.collect(UpdateTaskCollector(this@TasksViewModel, onSuccess, isMyTask))
        }

    }

    /**
     * Sends the same kind of request as updateTask, but a 403 here always goes to
     * handleServerError and the result goes to a different collector.
     */
    fun updateTaskAssignee(
        taskId: Int?,
        request: UpdateActionMessageInstanceRequest,
        onSuccess: (ActionMessage) -> Unit
    ) {
        viewModelScope.launch {
            actionMessageRepo.updateTask(taskId, request)
                .onStart {
                    showProgress()
                }.onCompletion {
                    hideProgress()
                }.catch {
                    handleServerError(context, it)
                }.collect(UpdateTaskAssigneeCollector(this@TasksViewModel, onSuccess))
        }

    }

    /**
     * Updates several instances in one request; onSuccess takes no argument, so the emitted value
     * is ignored.
     */
    fun updateActionMessagesInstances(
        request: UpdateActionMessageInstancesRequest,
        onSuccess: () -> Unit
    ) {
        viewModelScope.launch {
            actionMessageRepo.updateActionMessagesInstances(request)
                .onStart {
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


    /**
     * Only isCompleted is set on a fresh request, so every other field keeps its default.
     */
    fun updateCompletedTaskStatus(
        isCompleted: Boolean,
        taskId: Int?,
        direction: String?,
        onSuccess: (ActionMessage) -> Unit
    ) {
        val request = UpdateActionMessageInstanceRequest()
        request.isCompleted = isCompleted
        viewModelScope.launch {
            actionMessageRepo.updateTask(taskId, request)
                .onStart {
                    showProgress()
                }.onCompletion {
                    hideProgress()
                }.catch {
                    // Unlike updateTask, there is no else: a 403 on an IN task fires
                    // onTaskNotAllowed and is then also passed to handleServerError.
                    if ((it as? HttpException)?.code() == 403 && direction == TasksDirection.IN.toString()) onTaskNotAllowed.produce()
                    handleServerError(context, it)
                }.collect(UpdateCompletedTaskStatusCollector(direction, this@TasksViewModel, isCompleted, taskId, onSuccess))
        }
    }

    /**
     * The organization id comes from the session at call time and is null when no organization is
     * selected.
     */
    fun createChat(createChatRequest: CreateChatRequest) {
        viewModelScope.launch {
            chatRepository.createChat(
                appSession.currentOrganization?.id, createChatRequest
            ).onStart {
                showProgress()
            }.onCompletion {
                hideProgress()
            }.catch {
                handleServerError(context, it)
            }.collect { response ->
                onChatCreated.produce(response)
            }
        }
    }

    fun deleteTask(isMyTask: Boolean, taskId: Int?, onSuccess: () -> Unit) {
        viewModelScope.launch {
            actionMessageRepo.deleteTask(taskId)
                .onStart {
                    showProgress()
                }.onCompletion {
                    hideProgress()
                }.catch {
                    // A 403 on a task that is not the user's own, or any other failure, goes to
                    // handleServerError.
                    if ((it as? HttpException)?.code() == 403 && isMyTask) {
                        onTaskNotAllowed.produce()
                    } else
                        handleServerError(context, it)
                }.collect(DeleteTaskCollector(onSuccess, isMyTask, this@TasksViewModel))
        }

    }

    /**
     * The id is also given to the result collector, which decides when onSuccess runs.
     */
    fun deleteActionMessage(
        id: Int?, onSuccess: () -> Unit
    ) {
        viewModelScope.launch {
            actionMessageRepo.deleteActionMessage(
                taskId = id,
            ).onStart {
                showProgress()
            }.onCompletion {
                hideProgress()
            }.catch {
                handleServerError(context, it)
            }.collect(DeleteActionMessageResultCollector(id, onSuccess, this@TasksViewModel))
        }

    }

    fun createTask(
        createActionMessageRequest: CreateActionMessageRequest?,
        files: List<AttachmentItem>?,
        onSuccess: () -> Unit
    ) {
        // The upload source is picked before launch and is only collected inside the coroutine.
        val flowUploadFilesForTask = if (files.isNullOrEmpty()) {
            // Nothing to upload: emit an empty successful result
            flow { emit(arrayListOf<FileTaskResponseItem>()) }
        } else {
            // Set only on this branch and never reset here.
            filesIsUploading = true
            actionMessageRepo.uploadFilesForActionMessage(files)
        }
        viewModelScope.launch {
            flowUploadFilesForTask.onStart {
                showProgress()
            }.onCompletion {
                hideProgress()
            }.catch {
                handleServerError(context, it)
            }.collect { response ->
                    // With no files, the placeholder result makes attachments an empty list
                    // rather than null.
                    createActionMessageRequest?.attachments = ArrayList(response.mapNotNull { it.id })
                    // The create call is collected inside the upload's collect, so progress is
                    // shown twice and the outer hideProgress runs only after the create call
                    // finishes; a create failure is handled by the inner catch.
                    actionMessageRepo.createActionMessage(
                        createActionMessageRequest
                    ).onStart {
                        showProgress()
                    }.onCompletion {
                        hideProgress()
                    }.catch {
                        handleServerError(context, it)
                    }.collect {
                        onSuccess.invoke()
                    }
            }
        }
    }

    fun uploadFileToTask(file: AttachmentItem, onSuccess: (FileTaskResponseItem) -> Unit) {
        // Storing the job lets cancelUploadFile stop it; an earlier upload that is still running
        // keeps going once this reference is replaced.
        uploadFileJob = viewModelScope.launch {
            actionMessageRepo.uploadFilesForActionMessage(arrayListOf(file)).onStart {
                showProgress()
            }.onCompletion {
                hideProgress()
            }.catch {
                handleServerError(context, it)
            }.collect { response ->
                onSuccess.invoke(response[0])
            }
        }
    }

    /**
     * Clears the flag even if no upload is running or the job has already finished.
     */
    fun cancelUploadFile() {
        // Cancels the job stored last by uploadFileToTask.
        uploadFileJob?.cancel()
        filesIsUploading = false
    }

    fun createForm(
        createActionMessageRequest: CreateActionMessageRequest?,
        onSuccess: () -> Unit
    ) {
        // getFileUploadingFlow may return null; then the launched coroutine does nothing: no
        // progress is shown and onSuccess is never called.
        val flow = LibraryViewModel.getFileUploadingFlow(
            templatesRepo, appSession, createActionMessageRequest
        )
        viewModelScope.launch {
            flow?.onStart {
                showProgress()
            }?.onCompletion {
                hideProgress()
            }?.catch {
                handleServerError(context, it)
            }?.collect {
                onSuccess.invoke()
            }
        }
    }

    fun getTemplates(onSuccess: (ArrayList<Template>) -> Unit) {
        viewModelScope.launch {
            // Uses the current organization id from the session, which may be null.
            templatesRepo.getTemplates(appSession.currentOrganization?.id)
                .onStart {
                    showProgress()
                }.onCompletion {
                    hideProgress()
                }.catch {
                    handleServerError(context, it)
                }.collect { response ->
                    response.let(onSuccess)
                }
        }

    }

    /**
     * The fetched organization is discarded here; onSuccess only signals that the request
     * succeeded.
     */
    fun updateCurrentOrganization(onSuccess: () -> Unit) {
        viewModelScope.launch {
            organizationRepo.getOrganization(
                appSession.currentOrganization?.id
            ).onStart {
                showProgress()
            }.onCompletion {
                hideProgress()
            }.catch {
                handleServerError(context, it)
            }.collect {
                onSuccess.invoke()
            }
        }
    }

    /**
     * Same two-step chain as createTask, except filesIsUploading is not touched and the request is
     * sent as a hand-built JSON object.
     */
    fun updateActionMessage(
        id: Int?,
        request: UpdateActionMessageRequest,
        files: List<AttachmentItem>?,
        onSuccess: () -> Unit
    ) {
        val flowUploadFilesForTask = if (files.isNullOrEmpty()) {
            // Nothing to upload: emit an empty successful result
            flow { emit(arrayListOf<FileTaskResponseItem>()) }
        } else {
            actionMessageRepo.uploadFilesForActionMessage(files)
        }
        viewModelScope.launch {
            flowUploadFilesForTask.onStart {
                showProgress()
            }.onCompletion {
                hideProgress()
            }.catch {
                handleServerError(context, it)
            }.collect { response ->
                    // With no files, attachments becomes an empty list rather than null.
                    request.attachments = ArrayList(response.mapNotNull { it.id })
                    // The request is turned into JSON only after attachments is set, but
                    // getRequestForUpdateActionMessage does not copy attachments into that object.
                    actionMessageRepo.updateActionMessage(id, getRequestForUpdateActionMessage(request))
                        .onStart {
                            showProgress()
                        }.onCompletion {
                            hideProgress()
                        }.catch {
                            handleServerError(context, it)
                        }.collect {
                            onSuccess.invoke()
                        }
            }
        }
    }

    /**
     * Builds the body by hand. description and due_date are always written, as JSON null when
     * absent, and assignees is always an object holding an employees array.
     */
    fun getRequestForUpdateActionMessage(request: UpdateActionMessageRequest): JsonObject {
        val objectRequest = JsonObject()
        objectRequest.addProperty("description", request.description)
        objectRequest.addProperty("due_date", request.dueDate)
        // is_completed is written only when the value is true or false; a null value leaves the
        // key out. Example: isCompleted = false with employees [3, 7] gives is_completed false and
        // assignees {"employees":[3,7]}.
        if (request.isCompleted == true) {
            objectRequest.addProperty("is_completed", true)
        }
        if (request.isCompleted == false) {
            objectRequest.addProperty("is_completed", false)
        }
        val assigneesArray = JsonArray()
        val employees = JsonObject()
        // A null assignees or employees list still produces an empty employees array.
        request.assignees?.employees?.forEach { empId ->
            assigneesArray.add(empId)
        }
        employees.add("employees", assigneesArray)
        objectRequest.add("assignees", employees)
        return objectRequest
    }
    companion object {
        /**
         * Reports progress, errors and the success toast through the view model passed in, so it
         * can be called from any BaseViewModel.
         */
        fun createChecklist(
            context: Context?,
            viewModel: BaseViewModel,
            actionMessageRepo: ActionMessageRepo,
            createActionMessageRequest: CreateActionMessageRequest?,
            onSuccess: (() -> Unit)? = null
        ) {
            // Holds, in order, the item positions whose files are uploaded, so each upload result
            // can be matched back to its item.
            val fileIndexes = arrayListOf<Int>()
            // Items without any attached file skip the upload step
            val flowUploadFiles =
                if (createActionMessageRequest?.items?.none { item -> item?.file != null } == true) {
                    flow { emit(arrayListOf<FileTaskResponseItem>()) }
                } else {
                    val mutableList = arrayListOf<AttachmentItem>()
                    createActionMessageRequest?.items?.forEachIndexed { index, item ->
                        item?.file?.let {
                            mutableList.add(
                                AttachmentItem(it)
                            )
                            fileIndexes.add(index)
                        }
                    }
                    // Files are uploaded in the same order their positions were added to
                    // fileIndexes.
                    actionMessageRepo.uploadFilesForActionMessage(files = mutableList)
                }

            viewModel.viewModelScope.launch {
                flowUploadFiles.onStart {
                    viewModel.showProgress()
                }.onCompletion {
                    viewModel.hideProgress()
                }.catch {
                    viewModel.handleServerError(context, it)
                }.collect { response ->

                    createActionMessageRequest?.items?.forEachIndexed { _, item ->
                        item?.file = null
                    }
                        // Relies on the upload returning one result per file in upload order,
                        // since the n-th result is mapped to the n-th recorded position.
                        var iteration = 0
                        response.forEach {
                            // Example: items [A without file, B with file, C with file] give
                            // fileIndexes [1, 2], so result 0 sets B's imageId and result 1 sets
                            // C's.
                            createActionMessageRequest?.items?.get(fileIndexes[iteration])?.imageId =
                                it.id
                            ++iteration
                        }
                    // By now every item's file is null, so only the uploaded imageIds are sent
                    // with the create request.
                    actionMessageRepo.createActionMessage(
                        createActionMessageRequest
                    ).onStart {
                        viewModel.showProgress()
                    }.onCompletion {
                        viewModel.hideProgress()
                    }.catch {
                        viewModel.handleServerError(context, it)
                    }.collect {
                        // With a null context the toast text is null.
                        viewModel.showSuccessToast(context?.getString(R.string.checklist_created))
                        onSuccess?.invoke()
                    }
                }

            }
        }
    }

}
