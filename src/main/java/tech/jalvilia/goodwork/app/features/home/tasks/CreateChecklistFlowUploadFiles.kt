/*
 * Emits one empty file list, which sets no image ids downstream but still triggers one create
 * call.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.FileTaskResponseItem

internal class CreateChecklistFlowUploadFiles {
    suspend operator fun invoke(collector: FlowCollector<List<FileTaskResponseItem>>) =
        collector.emit(ArrayList())
}
