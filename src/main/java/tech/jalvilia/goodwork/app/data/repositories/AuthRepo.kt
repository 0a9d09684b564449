/*
 * Wraps each ServerAPI call for login, login confirmation, the organization wizard, wizard file
 * upload and allowed countries in a cold Flow that emits the call's single result.
 * flowOn(Dispatchers.IO) runs every flow body on the IO dispatcher, whatever dispatcher the
 * collector uses. Nothing is sent until a collector collects, and each new collection calls the
 * server again. Exceptions from ServerAPI are not caught here, so they reach the collector.
 */
package tech.jalvilia.goodwork.app.data.repositories

import android.content.ContentResolver

import androidx.documentfile.provider.DocumentFile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody

import tech.jalvilia.goodwork.app.data.models.AppUser
import tech.jalvilia.goodwork.app.data.models.requests.LoginConfirmRequest
import tech.jalvilia.goodwork.app.data.models.requests.LoginRequest
import tech.jalvilia.goodwork.app.data.models.requests.WizardRequest
import tech.jalvilia.goodwork.app.data.models.responses.GetAllowedCountriesdResponse
import tech.jalvilia.goodwork.app.data.models.responses.UploadWizardFileItem
import tech.jalvilia.goodwork.app.data.models.responses.WizardResponse
import tech.jalvilia.goodwork.app.data.network.ServerAPI
import tech.jalvilia.goodwork.app.utils.InputStreamRequestBody

class AuthRepo(private val serverAPI: ServerAPI) {

    /**
     * The server response is not kept, so the emitted Unit only tells the collector that the call
     * returned without throwing.
     */
    fun login(request: LoginRequest): Flow<Unit> = flow {
        serverAPI.login(request)
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    fun loginConfirm(request: LoginConfirmRequest): Flow<AppUser> = flow {
        val result = serverAPI.loginConfirm(request)
        emit(result)
    }.flowOn(Dispatchers.IO)

    fun createOrganization(request: WizardRequest): Flow<WizardResponse> = flow {
        val result = serverAPI.wizard(request)
        emit(result)
    }.flowOn(Dispatchers.IO)

    fun uploadWizardFiles(
        contentResolver: ContentResolver,
        userAvatar: DocumentFile?,
        organizationLogo: DocumentFile?
    ): Flow<List<UploadWizardFileItem>> = flow {

        // The same resolver goes into both InputStreamRequestBody instances, each paired with its
        // own file's uri.
        val cr = contentResolver

        // Bodies are built even when a file is absent; type and uri are then null
        val userFilePart =
            InputStreamRequestBody(userAvatar?.type?.toMediaTypeOrNull(), cr, userAvatar?.uri)
        val orgFilePart =
            InputStreamRequestBody(organizationLogo?.type?.toMediaTypeOrNull(), cr, organizationLogo?.uri)

        // Both parts are always built and passed to the upload, under the form names user[avatar]
        // and organization[logo]. A part's file name is null when its DocumentFile is absent.
        val filePart1 =
            MultipartBody.Part.createFormData("user[avatar]", userAvatar?.name, userFilePart)
        val filePart2 =
            MultipartBody.Part.createFormData("organization[logo]", organizationLogo?.name, orgFilePart)
        val result = serverAPI.uploadWizardFiles(filePart1, filePart2)
        emit(result)
    }.flowOn(Dispatchers.IO)

    /**
     * Emits the server response once, unchanged.
     */
    fun getAllowedCountries(): Flow<GetAllowedCountriesdResponse> = flow {
    val response = serverAPI.getAllowedCountries()
    emit(response)
    }.flowOn(Dispatchers.IO)
}
