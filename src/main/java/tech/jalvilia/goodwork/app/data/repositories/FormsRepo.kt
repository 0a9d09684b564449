/*
 * Wraps form-related ServerAPI calls in cold Flows that each emit one result, with the network
 * work moved onto Dispatchers.IO by flowOn. Nothing is sent until a caller collects a flow, and
 * each new collection repeats the request. The Context is used only by the upload, to reach the
 * content resolver and attachment file names.
 */
package tech.jalvilia.goodwork.app.data.repositories

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import tech.jalvilia.goodwork.app.data.models.ActionMessage
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageInstanceRequest
import tech.jalvilia.goodwork.app.data.models.responses.UploadFileForChatResponse
import tech.jalvilia.goodwork.app.data.network.ServerAPI
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem
import tech.jalvilia.goodwork.app.utils.InputStreamRequestBody

class FormsRepo(val serverAPI: ServerAPI, val context: Context) {




    fun getFormDetails(id: Int?): Flow<ActionMessage?> = flow {
        // A null response emits null rather than failing the flow.
        emit(serverAPI.getFormDetails(id)?.data)
    }.flowOn(Dispatchers.IO)




    fun deleteForm(id: Int?): Flow<Int> = flow {
        emit(
            serverAPI.deleteForm(id).toInt()
        )
    }.flowOn(Dispatchers.IO)


    fun updateForm(id: Int?, request: UpdateActionMessageInstanceRequest?): Flow<ActionMessage?> =
        flow {
            emit(
                serverAPI.updateForm(id, request).data
            )
        }.flowOn(Dispatchers.IO)


    // Each attachment is streamed from its content URI as a "files[]" multipart part.
    fun uploadFilesToForm(form: Int?, fieldSlug: String, files: List<AttachmentItem>?): Flow<java.util.ArrayList<UploadFileForChatResponse>> =
        flow {
            val bodies = ArrayList<MultipartBody.Part>()
            // A null list adds no parts, yet the upload request below is still sent with an empty
            // list.
            files?.forEach {
                // A missing or unparseable type string gives a null media type for that part.
                val requestfile = InputStreamRequestBody(
                    it.file?.type?.let { it1 -> it1.toMediaTypeOrNull() },
                    context.contentResolver,
                    it.file?.uri,
                )

                bodies.add(
                    MultipartBody.Part.createFormData(
                        "files[]",
                        it.getFileName(context),
                        requestfile
                    )
                )
            }
            // All parts travel in one request, so the single emitted list answers the whole batch.
            emit(
                serverAPI.uploadFilesToForm(form, fieldSlug, bodies)
            )
        }.flowOn(Dispatchers.IO)





}
