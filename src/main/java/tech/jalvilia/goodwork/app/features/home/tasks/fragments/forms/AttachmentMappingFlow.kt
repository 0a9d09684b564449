/*
 * Wraps a flow of upload results so that AttachmentMappingCollector folds each batch into the
 * request's file field. It re-exposes the result as a Flow of Unit signals.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import com.afollestad.recyclical.datasource.DataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageInstanceRequest
import tech.jalvilia.goodwork.app.data.models.responses.UploadFileForChatResponse
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem

internal class AttachmentMappingFlow(
    private val source: Flow<List<UploadFileForChatResponse>>,
    private val request: UpdateActionMessageInstanceRequest,
    private val filesEntry: Map.Entry<String, DataSource<AttachmentItem>>,
) : Flow<Unit> {
    /**
     * Each collect call collects the source again, so the request's field is rewritten on every
     * collection.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(
            AttachmentMappingCollector(collector, request, filesEntry)
        )
    }
}
