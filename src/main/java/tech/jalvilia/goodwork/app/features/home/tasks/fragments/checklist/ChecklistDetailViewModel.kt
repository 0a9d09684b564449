/*
 * Drives a checklist detail screen. Each public action launches a coroutine in viewModelScope that
 * collects a repository Flow: progress shows on start and hides on completion, and any thrown
 * error becomes an info alert. Results reach the screen through three event fields, mainly
 * onItemObtained, which carries the loaded or updated ActionMessage. Adding an item, attaching a
 * file or deleting an item ends by calling getChecklistDetails, so the checklist is fetched again
 * after the change succeeds. Assignee updates instead reload the incoming and outgoing task lists
 * into appSession before reporting the updated task.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import android.content.Context

import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.ActionMessage
import tech.jalvilia.goodwork.app.data.models.ActionMessageItem
import tech.jalvilia.goodwork.app.data.models.Chat
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageInstanceRequest
import tech.jalvilia.goodwork.app.data.repositories.ActionMessageRepo
import tech.jalvilia.goodwork.app.data.repositories.ChatRepository
import tech.jalvilia.goodwork.app.data.repositories.ChecklistsRepo
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem
import tech.jalvilia.goodwork.app.features.home.tasks.parts.TasksDirection
import tech.jalvilia.goodwork.app.utils.LiveEvent
import tech.jalvilia.goodwork.app.utils.LiveGenericEvent

import unnamed.CreateChatRequest

class ChecklistDetailViewModel(
    val context: Context,
    val appSession: AppSession,
    val actionMessageRepo: ActionMessageRepo,
    val checklistsRepo: ChecklistsRepo,
    val chatRepository: ChatRepository,
) : BaseViewModel() {
    /**
     * Emits the checklist on each fetch, and the updated task from update when isMyTask is true
     * and from updateTaskAssignee.
     */
    val onItemObtained = LiveGenericEvent<ActionMessage>()
    /**
     * Emits the Chat returned by createChat.
     */
    val onChatCreated = LiveGenericEvent<Chat>()
    /**
     * Fired by delete only when isMyTask is true, just before its onSuccess callback runs.
     */
    val onQuickListRemoved = LiveEvent()

    /**
     * Loads one checklist, passing a possibly null id to the repository unchanged. It returns at
     * once because the work runs in its own coroutine, which lets the item-editing methods below
     * start a reload without waiting for it.
     */
    fun getChecklistDetails(id: Int?) {
        viewModelScope.launch {
            actionMessageRepo.getChecklistDetails(id)
                .onStart {
                    showProgress()
                }
                .onCompletion {
                    // onCompletion runs on normal end and on failure alike, so progress is hidden
                    // even when the request throws; every method here uses the same order.
                    hideProgress()
                }
                .catch {
                    it.printStackTrace()
                    showAlertDialogInfo(it.message)
                }
                .collect {
                    onItemObtained.produce(it)
                }
        }
    }

    /**
     * Updates a task. onSuccess gets the result in every successful case, but onItemObtained is
     * fed only when isMyTask is true.
     */
    fun update(
        isMyTask: Boolean,
        taskId: Int?,
        request: UpdateActionMessageInstanceRequest?,
        onSuccess: (item: ActionMessage) -> Unit,
    ) {
        viewModelScope.launch {
            checklistsRepo.updateChecklist(taskId, request)
                .onStart {
                    showProgress()
                }
                .onCompletion {
                    hideProgress()
                }
                .catch {
                    it.printStackTrace()
                    showAlertDialogInfo(it.message)
                }
                .collect(UpdateCollector(this@ChecklistDetailViewModel, {
                    if (isMyTask) {
                        onItemObtained.produce(it!!)
                    }
                    onSuccess(it!!)
                }, isMyTask))
        }
    }

    /**
     * Deletes a checklist and hands the result to DeleteCollector; the callback fires
     * onQuickListRemoved first when isMyTask is true, then onSuccess.
     */
    fun delete(isMyTask: Boolean, taskId: Int?, onSuccess: () -> Unit) {
        viewModelScope.launch {
            checklistsRepo.deleteChecklist(taskId)
                .onStart {
                    showProgress()
                }
                .onCompletion {
                    hideProgress()
                }
                .catch {
                    it.printStackTrace()
                    showAlertDialogInfo(it.message)
                }
                .collect(DeleteCollector(isMyTask, this@ChecklistDetailViewModel) {
                    if (isMyTask) {
                        onQuickListRemoved.produce()
                    }
                    onSuccess()
                })
        }
    }

    /**
     * Picks the request from the item's current state: isCompleted == true unchecks, while false,
     * null or a null item checks. Item id 7 with isCompleted true calls
     * uncheckChecklistItem(checklistId, 7); a null item calls checkChecklistItem(checklistId,
     * null).
     */
    fun toggleItem(checklistId: Int?, item: ActionMessageItem?) {
        if (item?.isCompleted == true) {
            uncheckChecklistItem(checklistId, item?.id)
        } else {
            checkChecklistItem(checklistId, item?.id)
        }
    }

    /**
     * Marks an item done and passes the result to CheckChecklistItemCollector instead of a local
     * block.
     */
    private fun checkChecklistItem(checklistId: Int?, itemId: Int?) {
        viewModelScope.launch {
            checklistsRepo.checkChecklistItem(checklistId, itemId)
                .onStart {
                    showProgress()
                }
                .onCompletion {
                    hideProgress()
                }
                .catch {
                    it.printStackTrace()
                    showAlertDialogInfo(it.message)
                }
                .collect(CheckChecklistItemCollector(this@ChecklistDetailViewModel))
        }
    }

    /**
     * Clears an item's done state, mirroring checkChecklistItem but with
     * UncheckChecklistItemCollector.
     */
    private fun uncheckChecklistItem(checklistId: Int?, itemId: Int?) {
        viewModelScope.launch {
            checklistsRepo.uncheckChecklistItem(checklistId, itemId)
                .onStart {
                    showProgress()
                }
                .onCompletion {
                    hideProgress()
                }
                .catch {
                    it.printStackTrace()
                    showAlertDialogInfo(it.message)
                }
                .collect(UncheckChecklistItemCollector(this@ChecklistDetailViewModel))
        }
    }

    /**
     * Adds an item, then fetches the checklist again so onItemObtained carries the new list.
     */
    fun addItemToChecklist(checklist: Int?, request: CreateActionMessageRequest.Item) {
        viewModelScope.launch {
            checklistsRepo.addItemToChecklist(checklist, request)
                .flatMapMerge {
                    getChecklistDetails(checklist)
                    flowOf(it)
                }
                .onStart {
                    showProgress()
                }
                .onCompletion {
                    hideProgress()
                }
                .catch {
                    it.printStackTrace()
                    showAlertDialogInfo(it.message)
                }
                .collect {

                }
        }
    }

    /**
     * Uploads one file and sets it as the item's image while keeping the item's current summary,
     * then fetches the checklist again.
     */
    fun uploadFileAndAttachToItem(
        checklist: Int?,
        item: ActionMessageItem?,
        documentFile: DocumentFile?
    ) {
        // Built before launching so the map step below can fill in imageId; summary and imageId
        // are the only fields set.
        val request = CreateActionMessageRequest.Item().apply {
            summary = item?.summary
        }
        viewModelScope.launch {
            actionMessageRepo.uploadFilesForActionMessage(arrayListOf(AttachmentItem(documentFile)))
                .map {
                    // Uses the id of the first uploaded attachment; an empty upload result leaves
                    // imageId null.
                    request.imageId = it.firstOrNull()?.id
                    request
                }
                .flatMapMerge {
                    checklistsRepo.updateItemFromChecklist(checklist, item?.id, request)
                }
                .flatMapMerge {
                    getChecklistDetails(checklist)
                    flowOf(it)
                }
                .onStart {
                    showProgress()
                }
                .onCompletion {
                    hideProgress()
                }
                .catch {
                    it.printStackTrace()
                    showAlertDialogInfo(it.message)
                }
                .collect {

                }
        }
    }

    /**
     * Removes an item and fetches the checklist again in the same way as addItemToChecklist.
     */
    fun deleteItemFromChecklist(checklist: Int?, itemId: Int?) {
        viewModelScope.launch {
            checklistsRepo.deleteItemFromChecklist(checklist, itemId)
                .flatMapMerge {
                    getChecklistDetails(checklist)
                    flowOf(it)
                }
                .onStart {
                    showProgress()
                }
                .onCompletion {
                    hideProgress()
                }
                .catch {
                    it.printStackTrace()
                    showAlertDialogInfo(it.message)
                }
                .collect {

                }
        }
    }

    /**
     * Edits an item without reloading the checklist, and no event is raised for the response.
     */
    fun updateItemFromChecklist(
        checklist: Int?,
        itemId: Int?,
        request: CreateActionMessageRequest.Item
    ) {
        viewModelScope.launch {
            checklistsRepo.updateItemFromChecklist(checklist, itemId, request)
                .onStart {
                    showProgress()
                }
                .onCompletion {
                    hideProgress()
                }
                .catch {
                    it.printStackTrace()
                    showAlertDialogInfo(it.message)
                }
                .collect {

                }
        }
    }

    /**
     * Updates the task, reloads both task lists into appSession, and only after that reports the
     * updated task through onSuccess and onItemObtained.
     */
    fun updateTaskAssignee(
        taskId: Int?,
        request: UpdateActionMessageInstanceRequest,
        onSuccess: (item: ActionMessage) -> Unit,
    ) {
        // Keeps the update result across the chain, because the flatMapMerge below replaces the
        // emitted value with the output of the task-list reload.
        var item: ActionMessage? = null
        viewModelScope.launch {
            checklistsRepo.updateChecklist(taskId, request)
                .map {
                    item = it
                    flowOf(it)
                }
                .flatMapMerge {
                    this@ChecklistDetailViewModel.updateAllTasksList()
                }
                .onStart {
                    showProgress()
                }
                .onCompletion {
                    hideProgress()
                }
                .catch {
                    it.printStackTrace()
                    showAlertDialogInfo(it.message)
                }
                .collect {
                    // Runs once for each element the reload emits; if item is still null, nothing
                    // is reported.
                    item?.let {
                        onSuccess(it)
                        onItemObtained.produce(it)
                    }
                }
        }
    }

    // Reloads incoming, then outgoing task lists into the session
    fun updateAllTasksList(): Flow<Any> {
        // The first map stores each incoming result and emits Unit; flatMapMerge then fetches the
        // outgoing list once per incoming emission.
        return actionMessageRepo.getActionMessages(TasksDirection.IN.toString()).map {
            appSession.actionMessages.add(it)
            return@map
        }.flatMapMerge {
            actionMessageRepo.getActionMessages(TasksDirection.OUT.toString())
        }.map {
            // The returned flow emits the value of this add for each outgoing result, and callers
            // use it only as a completion signal.
            appSession.actionMessages.add(it)
        }
    }

    /**
     * Creates a chat in the current organization; with no organization, a null id is passed to the
     * repository.
     */
    fun createChat(createChatRequest: CreateChatRequest) {
        viewModelScope.launch {
            chatRepository.createChat(appSession.currentOrganization?.id, createChatRequest)
                .onStart {
                    showProgress()
                }
                .onCompletion {
                    hideProgress()
                }
                .catch {
                    it.printStackTrace()
                    showAlertDialogInfo(it.message)
                }
                .collect {
                    onChatCreated.produce(it)
                }
        }
    }
}
