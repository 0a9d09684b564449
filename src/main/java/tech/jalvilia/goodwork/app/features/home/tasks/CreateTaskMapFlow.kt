/*
 * Acts as a cold flow that maps each upstream file list to one signal, through
 * CreateTaskMapCollector.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.FileTaskResponseItem
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest

internal class CreateTaskMapFlow(
    private val upstream: Flow<List<FileTaskResponseItem>>,
    private val viewModel: TasksViewModel,
    private val createActionMessageRequest: CreateActionMessageRequest?
) : Flow<Unit> {
    /**
     * Every collect subscribes to the upstream again and reuses the same request object, so
     * collecting twice adds the same ids to the attachments twice.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(
            CreateTaskMapCollector(
                collector = collector,
                viewModel = viewModel,
                createActionMessageRequest = createActionMessageRequest
            )
        )
    }
}
