/*
 * Rewrites one file field of the update request after an upload batch arrives, then emits a single
 * Unit downstream. The field is the request value whose slug equals the map entry's key. Its new
 * list holds the ids from the upload responses first, then any ids the field already held as
 * Doubles, then the fileIds of attachment items already downloaded.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageInstanceRequest
import tech.jalvilia.goodwork.app.data.models.responses.UploadFileForChatResponse
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem
import com.afollestad.recyclical.datasource.DataSource

internal class AttachmentMappingCollector(
    private val downstream: FlowCollector<Unit>,
    private val request: UpdateActionMessageInstanceRequest,
    private val filesEntry: Map.Entry<String, DataSource<AttachmentItem>>,
) : FlowCollector<List<UploadFileForChatResponse>> {
    override suspend fun emit(value: List<UploadFileForChatResponse>) {
        val ids = mutableListOf<Int?>()
        for (response in value) {
            ids.add(response.id)
        }

        val field = request.values.find { it.slug == filesEntry.key }
        val index = request.values.indexOf(field)

        // Keep the file ids the field already held next to the newly uploaded ones
        when (val fieldValue = request.values[index].value) {
            is Array<*> -> if (fieldValue.isArrayOf<Double>()) {
                for (id in fieldValue) {
                    ids.add((id as Double).toInt())
                }
            }
        }

        // Example: uploads returning id 7, a field holding [3.0, 5.0] and one downloaded item with
        // fileId 9 leave the field as [7, 3, 5, 9].
        request.values[index].value = ids

        for (item in filesEntry.value.toList().filter { it.isAlreadyDownloadedFile }.toList()) {
            val fieldValue = request.values[index].value
            @Suppress("UNCHECKED_CAST")
            (fieldValue as ArrayList<Int?>).add(item.fileId)
        }

        // One Unit goes out per upload batch, so each batch the source yields triggers one
        // downstream update.
        downstream.emit(Unit)
    }
}
