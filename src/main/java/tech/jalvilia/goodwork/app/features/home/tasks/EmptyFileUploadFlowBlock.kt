package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.FileTaskResponseItem

internal class EmptyFileUploadFlowBlock : suspend FlowCollector<List<FileTaskResponseItem>>.() -> Unit {
    override suspend fun FlowCollector<List<FileTaskResponseItem>>.invoke() {
        // Emits one empty list, so the create step still runs with no attachments.
        emit(ArrayList())
    }
}
