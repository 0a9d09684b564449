/*
 * Stores each fetched task-list response in the session's myTasksResponse and then emits Unit to
 * the wrapped downstream collector, turning data into a plain refresh signal.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.responses.GetActionMessagesResponse
import timber.log.Timber

class UpdateAllTasksListMapCollector(
    private val collector: FlowCollector<Unit>,
    private val viewModel: ChecklistDetailViewModel
) : FlowCollector<GetActionMessagesResponse> {
    // Publishes the refreshed task list and emits Unit downstream
    override suspend fun emit(value: GetActionMessagesResponse) {
        Timber.d("tasksRepo.getActionMessages(direction.toString(),TaskStatus.INCOMPLETE.toString())")
        this.viewModel.appSession.myTasksResponse.produce(value)
        // Because this emit follows produce, downstream gets Unit only once the session already
        // holds the new list.
        this.collector.emit(Unit)
    }
}
