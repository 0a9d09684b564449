/*
 * A Unit flow that, when collected, collects the upload flow through the mapping collector, so
 * uploads start lazily.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.FileTaskResponseItem
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest

class CreateChecklistMapFlow(
    private val flow: Flow<List<FileTaskResponseItem>>,
    private val createActionMessageRequest: CreateActionMessageRequest,
    private val indexesOfFiles: ArrayList<Int>
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) =
        flow.collect(CreateChecklistMapCollector(collector, createActionMessageRequest, indexesOfFiles))
}
