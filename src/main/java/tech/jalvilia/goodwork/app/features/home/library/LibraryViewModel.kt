/*
 * Drives a library screen: it loads templates and template presets, deletes a template and reloads
 * the list, creates chats, refreshes the current organization, and submits action-message forms
 * after uploading their files. Each public call launches a coroutine in viewModelScope that
 * collects a repository Flow, sets the shared progress LiveData to true on start and false on
 * completion, and sends errors to handleServerError. Results go to collector objects, caller
 * callbacks or the onChatCreated event. Form submission first collects the flow from
 * getFileUploadingFlow, which adds uploaded attachment ids to the request's template values, and
 * only then creates the action message.
 */
package tech.jalvilia.goodwork.app.features.home.library

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.Chat
import tech.jalvilia.goodwork.app.data.models.ChatType
import tech.jalvilia.goodwork.app.data.models.TemplateValue
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.data.repositories.ActionMessageRepo
import tech.jalvilia.goodwork.app.data.repositories.ChatRepository
import tech.jalvilia.goodwork.app.data.repositories.OrganizationRepo
import tech.jalvilia.goodwork.app.data.repositories.TemplatesRepo
import tech.jalvilia.goodwork.app.utils.LiveGenericEvent
import unnamed.CreateChatRequest

class LibraryViewModel(
    val context: Context,
    val appSession: AppSession,
    val templatesRepo: TemplatesRepo,
    val actionMessageRepo: ActionMessageRepo,
    val chatRepository: ChatRepository,
    val organizationRepo: OrganizationRepo
) : BaseViewModel() {

    /**
     * Carries the Chat emitted by createChat to observers.
     */
    val onChatCreated = LiveGenericEvent<Chat>()

    /**
     * Get All Templates
     * */
    fun getTemplates(onSuccess: (() -> Unit)? = null) {
        viewModelScope.launch {
            // The organization id may be null and is passed to the repository as it is.
            templatesRepo.getTemplates(appSession.currentOrganization?.id)
                .onStart {
                    progress.postValue(true)
                }
                .onCompletion {
                    progress.postValue(false)
                }
                .catch {
                    handleServerError(context, it)
                }
                .collect(GetTemplatesCollector(this@LibraryViewModel, onSuccess))
        }
    }

    /**
     * Get All Templates Catalogue
     * */
    fun getTemplatesPresets() {
        viewModelScope.launch {
            templatesRepo.getTemplatesPresets(appSession.currentOrganization?.id)
                .onStart {
                    progress.postValue(true)
                }
                .onCompletion {
                    progress.postValue(false)
                }
                .catch {
                    handleServerError(context, it)
                }
                .collect(GetTemplatesPresetsCollector(this@LibraryViewModel))
        }
    }

    /**
     * Delete Template
     * */
    fun deleteTemplate(id: Int?) {
        viewModelScope.launch {
            templatesRepo.deleteTemplate(appSession.currentOrganization?.id, id)
                .flatMapMerge {
                    templatesRepo.getTemplates(appSession.currentOrganization?.id)
                }
                .onStart {
                    progress.postValue(true)
                }
                .onCompletion {
                    progress.postValue(false)
                }
                .catch {
                    handleServerError(context, it)
                }
                .collect(DeleteTemplateCollector(this@LibraryViewModel))
        }
    }

    var uploadFileJob: Job? = null
    /**
     * Null until the first createForm call, then true while the upload flow runs and false once it
     * completes or fails.
     */
    var filesIsUploading: Boolean? = null
    /**
     * onSuccess runs on both the success and the error paths, so callers should treat it as
     * "finished" rather than as proof that creation worked.
     */
    fun createForm(createActionMessageRequest: CreateActionMessageRequest?, onSuccess: () -> Unit) {
        // Building the flow already adds empty values for fields with no files; the uploads
        // themselves run only when the flow is collected below.
        val templateUploadFileFlow =
            getFileUploadingFlow(templatesRepo, appSession, createActionMessageRequest)

        viewModelScope.launch {
                templateUploadFileFlow
                    .onStart {
                        filesIsUploading = true
                    }
                    .onCompletion {
                        filesIsUploading = false
                    }
                    .catch {
                        filesIsUploading = false
                        handleServerError(context, it)
                        onSuccess()
                    }
                    .collect {
                        // Skips creating the message if the scope was cancelled after the uploads
                        // emitted.
                        if (!isActive) return@collect
                        // Runs once for each value the upload chain emits, after every chained
                        // upload for that value has added its template value.
                        actionMessageRepo.createActionMessage(createActionMessageRequest!!).onStart {
                            progress.postValue(true)
                        }.onCompletion {
                            progress.postValue(false)
                        }
                            .catch { cause ->
                                handleServerError(context, cause)
                                onSuccess()
                            }.collect {
                                onSuccess()
                            }
                    }

        }

    }

    fun createChat(createChatRequest: CreateChatRequest) {
        viewModelScope.launch {
            chatRepository.createChat(appSession.currentOrganization?.id, createChatRequest)
                .onStart {
                    progress.postValue(true)
                }
                .onCompletion {
                    progress.postValue(false)
                }
                .catch {
                    handleServerError(context, it)
                }
                .collect {
                    onChatCreated.produce(it)
                }
        }

    }

    /**
     * The fetched organization is not used here; onSuccess runs only on success, because catch
     * does not call it.
     */
    fun updateCurrentOrganization(onSuccess: () -> Unit) {
        viewModelScope.launch {
            organizationRepo.getOrganization(appSession.currentOrganization?.id)
                .onStart {
                    progress.postValue(true)
                }
                .onCompletion {
                    progress.postValue(false)
                }
                .catch {
                    handleServerError(context, it)
                }
                .collect {
                    onSuccess()
                }
        }
    }

    companion object {

        fun getFileUploadingFlow(
            templatesRepo: TemplatesRepo,
            appSession: AppSession,
            createActionMessageRequest: CreateActionMessageRequest?
        ): Flow<Unit> {
            // A single starting Unit gives the chain one emission, so a request with no files
            // still emits once and createForm goes straight to creating the message.
            var fileUploadingFlow: Flow<Unit> = flow {
                emit(Unit)
            }
            // Upload each signature image and store its attachment id as a template value
            if (createActionMessageRequest != null && !createActionMessageRequest.signatureImages.isNullOrEmpty()) {
                createActionMessageRequest.signatureImages?.forEach { pairSignature ->
                    fileUploadingFlow = fileUploadingFlow.flatMapMerge {
                        templatesRepo.uploadAttachment(appSession, createActionMessageRequest, pairSignature)
                    }.map {
                        val templateValue = TemplateValue()
                        templateValue.slug = pairSignature.key
                        // A signature slot stores the id of the first returned attachment as a
                        // single value.
                        templateValue.value = it[0].id
                        // Values are added to the request in place; if template or values is null,
                        // the add is skipped.
                        createActionMessageRequest.template?.values?.add(
                            templateValue
                        )
                    }
                }
            }
            // Upload the files of each field; fields without files get an empty value
            if (createActionMessageRequest != null && !createActionMessageRequest.dataSourceListForFiles.isNullOrEmpty()) {
                createActionMessageRequest.dataSourceListForFiles?.forEach { pairDataSource ->
                    if (pairDataSource.value.isNotEmpty()) {
                        fileUploadingFlow = fileUploadingFlow.flatMapMerge {
                            templatesRepo.uploadAttachmentList(appSession, createActionMessageRequest, pairDataSource)
                        }.map {
                            val templateValue = TemplateValue()
                            templateValue.slug = pairDataSource.key
                            // A file field stores the ids of all returned attachments as a list.
                            templateValue.value = it.map { r -> r.id }
                            createActionMessageRequest.template?.values?.add(
                                templateValue
                            )
                        }
                    } else {
                        // Empty fields are added when the flow is built, before any upload. For
                        // example, with signature a and file fields b=[] and c=[f1,f2], values
                        // gets b=[] first, then a and c=[id1,id2] during collection.
                        val templateValue = TemplateValue()
                        templateValue.slug = pairDataSource.key
                        templateValue.value = ArrayList<Any>()
                        createActionMessageRequest.template?.values?.add(
                            templateValue
                        )
                    }
                }
            }
            // The returned flow is cold, so each collection repeats the uploads and adds the
            // values again.
            return fileUploadingFlow
        }
    }
}
