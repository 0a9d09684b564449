/*
 * Wraps ServerAPI requests for organizations and their accounts as cold Flows that run on the IO
 * dispatcher. Each function builds a flow that makes one suspend request and emits its single
 * result, so nothing is sent until a collector starts it. The multipart updates turn optional text
 * fields into plain-text request bodies and stream the picked file through the content resolver.
 * Only getOrganizations reads stored state (the saved app-level user and its token), and only
 * getOrganization writes state, saving the fetched organization to prefs.
 */
package tech.jalvilia.goodwork.app.data.repositories

import android.content.Context

import androidx.documentfile.provider.DocumentFile

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import tech.jalvilia.goodwork.app.data.models.AppUser
import tech.jalvilia.goodwork.app.data.models.Employees
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.models.requests.UpdateAcountRequest
import tech.jalvilia.goodwork.app.data.network.ServerAPI
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.utils.InputStreamRequestBody
import tech.jalvilia.goodwork.app.utils.validation.toNumberString

import timber.log.Timber

class OrganizationRepo(
    val context: Context,
    val appPrefs: AppPrefs,
    val serverAPI: ServerAPI
){

    /**
     * The prefs read and JSON parse run on the caller's thread when this function is called, not
     * inside the flow, so they happen before and apart from the IO dispatcher.
     */
    fun getOrganizations(): Flow<ArrayList<OrganizationResponse>> {
        // Read the stored app-level account from prefs
        val key = "ARG_CURRENT_ACCOUNT_APP_LEVEL"
        Timber.d("getForType key $key")
        val startTime = System.currentTimeMillis()
        val json = appPrefs.getString(appPrefs.context, key) ?: ""
        // An empty or missing entry leaves user null, and the header built below then reads
        // "Bearer null".
        val user = if (json.isNotEmpty()) Gson().fromJson(json, AppUser::class.java) else null
        // Reports how long the synchronous prefs read took, since that time is spent on whatever
        // thread called this function.
        appPrefs.logMainThreadAlert(System.currentTimeMillis() - startTime)

        return flow {
            val token = "Bearer ${user?.apiToken}"
            emit(serverAPI.getOrganizations(authorization = token))
        }.flowOn(Dispatchers.IO)
    }

    fun getOrganization(organizationId: Int?): Flow<OrganizationResponse> {
        return flow {
            val result = serverAPI.getOrganization(organization = organizationId)
            // The save happens before emit, so prefs already hold the organization when collectors
            // get it; if the request throws, nothing is saved.
            appPrefs.saveForType("ARG_CURRENT_ORGANIZATION", result)
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    fun updateOrganization(
        organizationId: Int?,
        name: String?,
        emailRequired: Boolean?,
        logo: DocumentFile?
    ): Flow<OrganizationResponse> {
        return flow {
            // When logo is null, the media type, uri and file name are all null, but a "logo" part
            // is still built and sent.
            val mediaParse = logo?.type?.toMediaTypeOrNull()
            val requestFile = InputStreamRequestBody(
                mediaParse,
                context.contentResolver,
                logo?.uri
            )
            val body = MultipartBody.Part.createFormData("logo", logo?.name, requestFile)

            val requestName = name?.toRequestBody("text/plain".toMediaTypeOrNull())
            // A null flag sends no emailRequired part; otherwise the Boolean is sent as a text
            // value made by toNumberString.
            val requestEmailRequired = emailRequired?.toNumberString()?.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
            // The verb "PUT" travels as a plain-text form part, while the HTTP method actually
            // used comes from the ServerAPI declaration.
            val methodBody = "PUT".toRequestBody("text/plain".toMediaTypeOrNull())

            emit(
                serverAPI.updateOrganization(
                    organization = organizationId,
                    name = requestName,
                    emailRequired = requestEmailRequired,
                    method = methodBody,
                    file = body
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    fun updateAccountAppLevel(
        user: Int?,
        email: String?,
        name: String?,
        logo: DocumentFile?,
        isNeedRemoveAvatar: Boolean
    ): Flow<AppUser> {
        return flow {
            // Unlike updateOrganization, the avatar part is left out entirely when no file was
            // picked.
            val part =
                if (logo != null) {
                    val mediaParse = logo.type?.toMediaTypeOrNull()
                    val requestFile = InputStreamRequestBody(
                        mediaParse,
                        context.contentResolver,
                        logo.uri
                    )
                    MultipartBody.Part.createFormData("avatar", logo.name, requestFile)
                } else null

            val methodBody = "PUT".toRequestBody("text/plain".toMediaTypeOrNull())
            val requestEmail = email?.toRequestBody("text/plain".toMediaTypeOrNull())
            val requestName = name?.toRequestBody("text/plain".toMediaTypeOrNull())
            // deleteOldAvatar goes as a plain Boolean, not a request body, so it is sent whether
            // or not a new avatar is given.
            val call = serverAPI.updateAccountAppLevel(
                user = user,
                name = requestName,
                email = requestEmail,
                deleteOldAvatar = isNeedRemoveAvatar,
                method = methodBody,
                file = part
            )
            emit(call)
        }.flowOn(Dispatchers.IO)
    }


    /**
     * Emits Unit once the removal request returns; a failed request throws to the collector
     * instead.
     */
    fun removeAccountFromOrganization(organizationId: Int?, accountId: Int?): Flow<Unit> {
        return flow {
            emit(
                serverAPI.removeAccountFromOrganization(
                    organization = organizationId,
                    account = accountId
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The request object is passed through unchanged, and the server's updated membership record
     * is emitted.
     */
    fun updateAccountInOrganization(
        organizationId: Int?,
        accountId: Int?,
        request: UpdateAcountRequest?
    ):Flow<OrganizationUser>{
        return flow {
            emit(
                serverAPI.updateAccountInOrganization(
                    organization = organizationId,
                    account = accountId,
                    request = request
                )
            )
        }.flowOn(Dispatchers.IO)
    }


    fun getCurrentOrganizationUserAccount(
        organizationId: Int?,
        accountId: Int?
    ): Flow<OrganizationUser> {
        return flow {
            emit(
                serverAPI.getCurrentOrganizationUserAccount(
                    organization = organizationId,
                    account = accountId
                )
            )
        }.flowOn(Dispatchers.IO)
    }


    /**
     * Emits the whole Employees result from a single request for the given organization.
     */
    fun getOrganizationAccounts(organizationId: Int?): Flow<Employees> {
        return flow {
            emit(serverAPI.getOrganizationAccounts(organization = organizationId))
        }.flowOn(Dispatchers.IO)
    }

}
