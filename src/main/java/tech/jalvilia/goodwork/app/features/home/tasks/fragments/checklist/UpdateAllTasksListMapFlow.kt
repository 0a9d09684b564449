/*
 * Maps a stream of task-list responses to Unit: each collection subscribes to the upstream through
 * an UpdateAllTasksListMapCollector, which publishes every response to the session before
 * signalling downstream.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.responses.GetActionMessagesResponse

class UpdateAllTasksListMapFlow(
    private val upstream: Flow<GetActionMessagesResponse>,
    private val viewModel: ChecklistDetailViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        this.upstream.collect(UpdateAllTasksListMapCollector(collector, this.viewModel))
    }
}
