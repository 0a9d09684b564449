/*
 * Emits exactly one empty file list, so nothing is uploaded.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.FileTaskResponseItem

internal class EmptyFileUploadFlowBlock : suspend (FlowCollector<List<FileTaskResponseItem>>) -> Unit {
    override suspend fun invoke(receiver: FlowCollector<List<FileTaskResponseItem>>) {
        // With CreateTaskMapCollector, this attaches no ids but still emits one signal, so the
        // create request is sent once.
        receiver.emit(ArrayList())
    }
}
