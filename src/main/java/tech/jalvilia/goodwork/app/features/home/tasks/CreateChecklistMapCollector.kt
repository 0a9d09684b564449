/*
 * Copies uploaded file ids onto the request's checklist items, then emits one Unit for each list
 * it receives.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.FileTaskResponseItem
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest

class CreateChecklistMapCollector(
    private val collector: FlowCollector<Unit>,
    private val createActionMessageRequest: CreateActionMessageRequest?,
    private val indexesOfFiles: ArrayList<Int>
) : FlowCollector<List<FileTaskResponseItem>> {
    override suspend fun emit(value: List<FileTaskResponseItem>) {
        // Attach each uploaded file's id to the checklist item it belongs to
        value.indices.forEach { index ->
            createActionMessageRequest?.items?.get(
                indexesOfFiles[index]
            )?.imageId = value.getOrNull(index)?.id
        }
        collector.emit(Unit)
    }
}
