/*
 * Adapts an upload-result flow to Flow<Unit>. Each collect routes the results through a new
 * UpdateSignatureCollector bound to the same request and signature entry. Collecting twice
 * therefore writes into that same request object again.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageInstanceRequest
import tech.jalvilia.goodwork.app.data.models.responses.UploadFileForChatResponse

class UpdateSignatureFlow(flow: Flow<ArrayList<UploadFileForChatResponse>?>, request: UpdateActionMessageInstanceRequest, signatureImage: Map.Entry<String, *>) : Flow<Unit> {
    private val flow = flow
    private val request = request
    private val signatureImage = signatureImage
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(UpdateSignatureCollector(collector,request,signatureImage))
    }
}
