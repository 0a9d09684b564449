/*
 * Exposes chat operations on the server (permissions, chat lists, creating, updating, leaving and
 * deleting chats, and file upload and lookup) as Kotlin flows. Each method returns a cold Flow
 * that, once collected, makes a single ServerAPI call, emits its result and completes.
 * flowOn(Dispatchers.IO) moves that call off the collector's dispatcher. An exception from the
 * call reaches the collector, and each new collection repeats the request. The context is used
 * only when building the upload body.
 */
package tech.jalvilia.goodwork.app.data.repositories

import android.content.Context

import androidx.documentfile.provider.DocumentFile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import tech.jalvilia.goodwork.app.data.models.Chat
import tech.jalvilia.goodwork.app.data.models.ChatPermissionsItem
import tech.jalvilia.goodwork.app.data.models.responses.BaseResponse
import tech.jalvilia.goodwork.app.data.models.responses.GetChatListResponse
import tech.jalvilia.goodwork.app.data.models.responses.UploadFileForChatResponse
import tech.jalvilia.goodwork.app.data.network.ServerAPI
import tech.jalvilia.goodwork.app.utils.ProgressRequestBody

import unnamed.CreateChatRequest

/**
 * Nullable ids are passed to ServerAPI unchanged in every method; none is checked here.
 */
class ChatRepository(
    val serverAPI: ServerAPI,
    val context: Context
) {

    fun getPermissions(organizationId: Int?, accountId: Int?, chat: Int?): Flow<ChatPermissionsItem> {
        return flow {
            emit(serverAPI.getPermissions(organizationId, accountId, chat))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Unlike getPermissions, which takes one chat id, this takes none and emits a list of
     * permission items.
     */
    fun getPermissionsAllChats(organizationId: Int?, accountId: Int?): Flow<List<ChatPermissionsItem>> {
        return flow {
            emit(serverAPI.getPermissionsAllChats(organizationId, accountId))
        }.flowOn(Dispatchers.IO)
    }

    fun getChatList(organizationId: Int?, accountId: Int?): Flow<GetChatListResponse> {
        return flow {
            emit(serverAPI.getChatList(organizationId, accountId))
        }.flowOn(Dispatchers.IO)
    }

    fun createChat(organizationId: Int?, createChatRequest: CreateChatRequest): Flow<Chat> {
        return flow {
            emit(serverAPI.createChat(organizationId, createChatRequest))
        }.flowOn(Dispatchers.IO)
    }

    fun updateChat(
        organizationId: Int?,
        chat: Int?,
        createChatRequest: CreateChatRequest
    ): Flow<Chat> {
        return flow {
            emit(serverAPI.updateChat(organizationId, chat, createChatRequest))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits the list of Chat objects that ServerAPI returns.
     */
    fun leaveChat(
        organizationId: Int?,
        accountId: Int?,
        chat: Int?
    ): Flow<ArrayList<Chat>> {
        return flow {
            emit(serverAPI.leaveChat(organizationId, accountId,chat))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Sends a file to a chat as a multipart request whose file body reports upload progress
     * through onProgress.
     */
    fun uploadFileToChat(
        organizationId: Int?,
        chat: Int?,
        fileType: String?,
        fileRole: String?,
        fileName: String?,
        fileSize: String?,
        file: DocumentFile?,
        disableNotification: Boolean,
        onProgress: (percentage: Int) -> Unit
    ): Flow<UploadFileForChatResponse> {
        return flow {
            // fileSize is parsed with toLong, so a non-numeric string throws NumberFormatException
            // inside the flow before any request is made, while a null size passes a null length.
            val mReqFile: ProgressRequestBody =
                ProgressRequestBody(
                    fileSize?.toLong(),
                    file,
                    context
                ) { onProgress(it) }
            // Each of these text parts is null when its source string is null.
            val size = fileSize?.toRequestBody("text/plain".toMediaTypeOrNull())
            val type = fileType?.toRequestBody("text/plain".toMediaTypeOrNull())
            val role = fileRole?.toRequestBody("text/plain".toMediaTypeOrNull())
            // Built but not sent; the flag goes to the API as a Boolean
            val last = disableNotification.toString().toRequestBody("text/plain".toMediaTypeOrNull())

            // The form field is named "file" and fileName becomes the part's filename, while
            // mReqFile supplies the bytes.
            val body = MultipartBody.Part.createFormData(
                "file",
                fileName,
                mReqFile
            )
            emit(serverAPI.uploadFileToChat(organizationId, chat,type,role, size,disableNotification, body))
        }.flowOn(Dispatchers.IO)
    }

    fun getFileForChat(organizationId: Int?, chat: Int?, path: String?): Flow<BaseResponse> {
        return flow {
            emit(serverAPI.getFileForChat(organizationId, chat, path))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits whatever list ServerAPI returns, with untyped elements.
     */
    fun deleteChat(organizationId: Int?, chat: Int?): Flow<ArrayList<Any>> {
        return flow {
            emit(serverAPI.deleteChat(organizationId, chat))
        }.flowOn(Dispatchers.IO)
    }
}
