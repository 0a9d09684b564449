/*
 * Wraps the template endpoints of ServerAPI in cold flows that run on the IO dispatcher. Each
 * method makes no call until its flow is collected, then makes one server call and emits a single
 * value; collecting again repeats the call. An exception thrown by a call reaches the collector
 * instead of an emission. The upload method first turns attachments into multipart parts whose
 * content is read through the context's content resolver.
 */
package tech.jalvilia.goodwork.app.data.repositories

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody

import tech.jalvilia.goodwork.app.data.models.responses.UploadFileForChatResponse
import tech.jalvilia.goodwork.app.data.network.ServerAPI
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem
import tech.jalvilia.goodwork.app.features.home.library.parts.Template
import tech.jalvilia.goodwork.app.utils.InputStreamRequestBody

class TemplatesRepo(val context: Context, val appPrefs: AppPrefs, val serverAPI: ServerAPI) {

    fun getTemplates(organisationId: Int?): Flow<ArrayList<Template>> {
        return flow {
            emit(serverAPI.getTemplates(organisationId))
        }.flowOn(Dispatchers.IO)
    }

    fun getTemplatesPresets(organisationId: Int?): Flow<ArrayList<Template>> {
        return flow {
            emit(serverAPI.getTemplatesPresets(organisationId))
        }.flowOn(Dispatchers.IO)
    }

    fun createTemplate(organisationId: Int?, template: Template): Flow<Template> {
        return flow {
            emit(serverAPI.createTemplate(organisationId, template))
        }.flowOn(Dispatchers.IO)
    }

    fun updateTemplate(organisationId: Int?, id: Int?, template: Template): Flow<Template> {
        return flow {
            emit(serverAPI.updateTemplate(organisationId, id, template))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Unit is emitted only after the delete call returns, so collectors can treat it as a
     * completion signal; a failed delete emits nothing.
     */
    fun deleteTemplate(organisationId: Int?, id: Int?): Flow<Unit> {
        return flow {
            serverAPI.deleteTemplate(organisationId, id)
            emit(Unit)
        }.flowOn(Dispatchers.IO)
    }

    fun uploadFilesToTemplate(
        organization: Int?, template: Int?, fieldSlug: String, files: List<AttachmentItem>?
    ): Flow<ArrayList<UploadFileForChatResponse>> {
        return flow {
            val parts = mutableListOf<MultipartBody.Part>()
            // A null attachment list skips this loop, so the upload below still runs with an empty
            // part list.
            files?.forEach {
                // The media type stays null when there is no file, no type string, or a type
                // string that toMediaTypeOrNull cannot parse.
                val mediaTypeFile: MediaType? = if (it.file != null && it.file!!.type != null) {
                    it.file!!.type?.toMediaTypeOrNull()
                } else {
                    null
                }
                // The file content is streamed from its content URI rather than read into memory
                val file = MultipartBody.Part.createFormData(
                    "files[]",
                    it.getFileName(context),
                    InputStreamRequestBody(mediaTypeFile, context.contentResolver, it.file?.uri)
                )
                // Every part uses the same form field name, files[].
                parts.add(file)
            }
            // All parts go in one request.
            emit(serverAPI.uploadFilesToTemplate(organization, template, fieldSlug, parts))
        }.flowOn(Dispatchers.IO)
    }

}
