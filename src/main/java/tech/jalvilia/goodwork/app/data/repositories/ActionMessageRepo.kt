/*
 * Repository for action messages and their instances. Each public method returns a cold Flow that
 * makes exactly one ServerAPI call on Dispatchers.IO when collected and then emits one value: the
 * raw response, its data field, or a value derived from it. Nothing runs until a caller collects,
 * and no errors are caught here, so any failure from a call reaches the collector. Task filters
 * are turned into query values through FilterTasks. Uploads stream attachment content from content
 * uris, while downloads save the response body into the external cache directory.
 */
package tech.jalvilia.goodwork.app.data.repositories

import android.content.Context

import androidx.documentfile.provider.DocumentFile

import com.google.gson.JsonObject

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody

import tech.jalvilia.goodwork.app.App
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageInstanceRequest
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageInstancesRequest
import tech.jalvilia.goodwork.app.data.network.ServerAPI
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem
import tech.jalvilia.goodwork.app.features.home.tasks.parts.FilterTasks
import tech.jalvilia.goodwork.app.utils.InputStreamRequestBody
import tech.jalvilia.goodwork.app.utils.saveFile

class ActionMessageRepo(
    val context: Context,
    val appPrefs: AppPrefs,
    val serverAPI: ServerAPI,
    val serverAPIWithNulls: ServerAPI
) {

    companion object {
        /**
         * Default page size for both list methods when the caller passes none.
         */
        const val PER_PAGE_ACTION_MESSAGES = 20
    }

    fun createActionMessage(createActionMessageRequest: CreateActionMessageRequest?) = flow {
        val response = serverAPI.createActionMessage(createActionMessageRequest)
        emit(response)
    }.flowOn(Dispatchers.IO)

    /**
     * With no FilterTasks, all four filter values are null; page defaults to 1. Only this method
     * sends an assigned-to filter.
     */
    fun getActionMessages(
        direction: String,
        filterTasks: FilterTasks? = null,
        page: Int? = 1,
        perPage: Int? = PER_PAGE_ACTION_MESSAGES
    ) = flow {
        val assignedToIds = filterTasks?.getAssignToListForServer()
        val status = filterTasks?.getTaskStatusForServer()
        val createdAt = filterTasks?.getCreatedDateForServer()
        val dueDate = filterTasks?.getDueDateForServer()

        val response = serverAPI.getActionMessages(
            null,
            assignedToIds,
            direction,
            status,
            createdAt,
            dueDate,
            page,
            perPage
        )
        emit(response)
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike getActionMessages, this sends no assigned-to filter, and page has no default, so
     * callers must pass it, even if only as null.
     */
    fun getActionMessagesInstances(
        direction: String,
        filterTasks: FilterTasks? = null,
        page: Int?,
        perPage: Int? = PER_PAGE_ACTION_MESSAGES
    ) = flow {
        val status = filterTasks?.getTaskStatusForServer()
        val createdAt = filterTasks?.getCreatedDateForServer()
        val dueDate = filterTasks?.getDueDateForServer()

        val response = serverAPI.getActionMessagesInstances(
            null,
            direction,
            status,
            createdAt,
            dueDate,
            page,
            perPage
        )
        emit(response)
    }.flowOn(Dispatchers.IO)

    fun updateTask(taskId: Int?, request: UpdateActionMessageInstanceRequest) =
        flow {
            val response = serverAPI.updateTask(request, taskId)
            // Only the data field is emitted, not the wrapping response.
            emit(response.data)
        }.flowOn(Dispatchers.IO)

    fun updateTasks(request: UpdateActionMessageInstancesRequest) = flow {
        val response = serverAPI.updateActionMessages(request)
        emit(response)
    }.flowOn(Dispatchers.IO)

    fun deleteTask(taskId: Int?) = flow {
        val response = serverAPI.deleteTask(taskId).toInt()
        emit(response)
    }.flowOn(Dispatchers.IO)

    fun deleteActionMessage(taskId: Int?) = flow {
        // Unit is emitted only after the call returns; a failing call throws before the emit.
        serverAPI.deleteActionMessage(taskId)
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    fun uploadFilesForActionMessage(files: List<AttachmentItem>?) = flow {
        val multipartBodyArray = arrayListOf<MultipartBody.Part>()
        // A null list still sends the request, just with no parts.
        files?.forEach { attachmentItem ->

            val mime = attachmentItem?.file?.type?.toMediaTypeOrNull()

            // the file content is streamed from its content uri when the request is written
            val requestBody = InputStreamRequestBody(
                mime,
                context.contentResolver,
                attachmentItem?.file?.uri
            )
            // Every part uses the same field name "files[]", so the parts arrive together as one
            // array field.
            val multipartBody = MultipartBody.Part.createFormData(
                "files[]",
                attachmentItem?.getFileName(context),
                requestBody
            )
            multipartBodyArray.add(multipartBody)
        }
        val response = serverAPI.uploadFilesForActionMessage(multipartBodyArray)
        emit(response)
    }.flowOn(Dispatchers.IO)

    fun getTaskDetails(taskId: Int?) = flow {
        val response = serverAPI.getTaskDetails(taskId)
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    fun getChecklistDetails(id: Int?) = flow {
        val response = serverAPI.getChecklistDetails(id)
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    fun getActionMessageFileName(id: Int?) = flow {
        val serverNameSuffix = "api/action-messages/file/$id"

        // the original file name is sent in a response header
        val response = serverAPI.getActionMessageFile(App.getBaseUrl(context) + serverNameSuffix)
        // OkHttp header lookup ignores case, so this reads the same header as the
        // "Client-Original-Name" lookup in getActionMessageFile.
        val fileName = response.headers()["client-original-name"]
        emit(fileName)
    }.flowOn(Dispatchers.IO)


    fun getActionMessageFile(id: Int?) = flow {
        val serverNameSuffix = "api/action-messages/file/$id"

        val fileResponse = serverAPI.getActionMessageFile(App.getBaseUrl(context) + serverNameSuffix)
        val responseBody = fileResponse.body()

        // Without the header, id 7 gives the name "action_message_7".
        val fileName = localFileName(fileResponse.headers().get("Client-Original-Name"))
            ?: "action_message_$id"

        // If externalCacheDir is null, the parent is null and the file path is just the bare name.
        val downloadedFile = File(context.externalCacheDir?.absolutePath, fileName)
        // With a null body nothing is written, but a DocumentFile for the path is still emitted.
        if (responseBody != null) {
            responseBody.saveFile(downloadedFile)
        }

        val df = DocumentFile.fromFile(downloadedFile)
        emit(df)
    }.flowOn(Dispatchers.IO)

    /**
     * Strips any directory part from a server-given name, with backslashes first turned into
     * slashes. For example, "..\docs\a.pdf" becomes "../docs/a.pdf" and then "a.pdf". An empty
     * header value yields an empty name and fails the require instead of falling back to the
     * default name; the IllegalArgumentException ends the flow.
     */
    private fun localFileName(name: String?): String? {
        val baseName = name?.let { File(it.replace('\\', '/')).name } ?: return null
        require(baseName.isNotEmpty() && baseName != "." && baseName != "..") { "Invalid file name" }
        return baseName
    }

    /**
     * This takes the same request type as updateTasks but calls a different endpoint.
     */
    fun updateActionMessagesInstances(request: UpdateActionMessageInstancesRequest) = flow {
        val response = serverAPI.updateActionMessagesInstances(request)
        emit(response)
    }.flowOn(Dispatchers.IO)

    fun updateActionMessage(id: Int?, request: JsonObject) = flow {
        // This goes through the second client, serverAPIWithNulls, rather than serverAPI.
        val response = serverAPIWithNulls.updateActionMessage(id, request)
        emit(response.data)
    }.flowOn(Dispatchers.IO)

}
