/*
 * Takes each list of upload results and writes the first file's id into the request value whose
 * slug equals the signature entry's key, then emits Unit. The request is changed in place, so any
 * later reader of it sees the id.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageInstanceRequest
import tech.jalvilia.goodwork.app.data.models.responses.UploadFileForChatResponse

class UpdateSignatureCollector<T>(
    collector: FlowCollector<Unit>,
    request: UpdateActionMessageInstanceRequest,
    signatureImage: Map.Entry<String, *>,
) : FlowCollector<T> {
    private val collector = collector
    private val request = request
    private val signatureImage = signatureImage
    override suspend fun emit(value: T) {
        val list = (value as ArrayList<UploadFileForChatResponse>?)
        val values = request.values
        // Stores the uploaded file's id in the template value whose slug matches the signature key
        val index = values.indexOfFirst { it.slug == signatureImage.key }
        // The list must be non-null and non-empty, and a slug must match; otherwise !!, [0] or
        // index -1 throws.
        values[index].value = list!![0].id
        collector.emit(Unit)
    }
}
