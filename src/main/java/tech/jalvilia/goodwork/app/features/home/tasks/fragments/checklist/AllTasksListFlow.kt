/*
 * Wraps a response flow as a Flow<Unit>. Each collect call collects the source through a new
 * AllTasksListCollector, which stores every response before signalling the caller.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.responses.GetActionMessagesResponse

class AllTasksListFlow(
    private val sourceFlow: Flow<GetActionMessagesResponse>,
    private val viewModel: ChecklistDetailViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        sourceFlow.collect(AllTasksListCollector(collector, viewModel))
    }
}
