/*
 * Wraps the invitation endpoints of ServerAPI as cold Flows, each of which calls the server once
 * and emits that single result. Every flow moves its network call onto Dispatchers.IO through
 * flowOn, so collectors can stay on the main thread. Nothing runs until a flow is collected, and
 * exceptions from ServerAPI reach the collector unchanged. Accepting an invitation builds a
 * multipart request: optional text fields become plain-text parts, and the avatar is streamed from
 * a document URI.
 */
package tech.jalvilia.goodwork.app.data.repositories

import android.content.ContentResolver
import android.content.Context
import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import tech.jalvilia.goodwork.app.data.models.Account
import tech.jalvilia.goodwork.app.data.models.AppUser
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.models.requests.CreateOrganizationInvitationRequest
import tech.jalvilia.goodwork.app.data.network.ServerAPI
import tech.jalvilia.goodwork.app.utils.InputStreamRequestBody

/**
 * Holds no mutable state, only the API client and a Context whose content resolver supplies the
 * avatar bytes.
 */
class InvitationRepo (val serverAPI: ServerAPI, val context: Context){

    fun createOrganizationInvitations(
        organization: Int?, request: CreateOrganizationInvitationRequest?
    ): Flow<List<OrganizationUser>> {
        return flow {
            emit(serverAPI.createOrganizationInvitations(organization, request))
        }.flowOn(Dispatchers.IO)
    }

    fun getInvitationData(
        organization: Int?, account: Int? = null, invitationToken: String? = null
    ): Flow<OrganizationUser> {
        return flow {
            val user = serverAPI.getInvitationData(organization, account, invitationToken)

            emit(user)
        }.flowOn(Dispatchers.IO)
    }

    fun getInvitations(account: Int?): Flow<List<Account>> {
        return flow {
            emit(serverAPI.getInvitations(account))
        }.flowOn(Dispatchers.IO)
    }

    fun sendInvitationData(
        organization: Int?, account: Int? = null
    ): Flow<OrganizationUser> {
        return flow {
            val user = serverAPI.sendInvitationData(organization, account)

            emit(user)
        }.flowOn(Dispatchers.IO)
    }

    fun acceptInvitation(
        organization: Int?,
        account: Int? = null,
        invitationToken: String? = null,
        email: String? = null,
        deviceId: String? = null,
        userAgent: String? = null,
        contentResolver: ContentResolver,
        avatarFile: DocumentFile? = null,

        ): Flow<AppUser> {
        return flow {

            // Each text field becomes a text/plain part only when a value is given; a null value
            // stays null and is passed as null to the API.
            val emailPart = email?.let { it.toRequestBody("text/plain".toMediaTypeOrNull()) }
            val deviceIdPart = deviceId?.let { it.toRequestBody("text/plain".toMediaTypeOrNull()) }
            val userAgentPart = userAgent?.let { it.toRequestBody("text/plain".toMediaTypeOrNull()) }

            val fileType = avatarFile?.type

            // The media type comes from the document's reported MIME type, and is null when there
            // is no file or the type is unknown.
            val mediaType = if  ( avatarFile == null || fileType == null ) null else fileType.toMediaTypeOrNull()

            // The avatar is read through the repository's own context, not the passed resolver
            val requestBody = InputStreamRequestBody(mediaType, context.contentResolver, avatarFile?.uri)

            // The avatar part is built even without a file, with a null name and a null uri in
            // that case; avatarRemoved, sent beside it, is true exactly when avatarFile is null.
            val avatarFilePart = MultipartBody.Part.createFormData(
                "avatar", avatarFile?.name, requestBody
            )

            // Send the request to the server
            val avatarRemoved = avatarFile == null

            val user = serverAPI.acceptInvitation(
                organization,
                account,
                invitationToken,
                emailPart,
                deviceIdPart,
                userAgentPart,
                avatarRemoved,
                avatarFilePart,
            )

            emit(user)
        }.flowOn(Dispatchers.IO)
    }

}
