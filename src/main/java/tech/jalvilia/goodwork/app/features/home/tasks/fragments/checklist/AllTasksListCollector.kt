/*
 * Stores each action-message response in the view model's session through otherTasksResponse, then
 * emits one Unit downstream.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.responses.GetActionMessagesResponse
import timber.log.Timber

class AllTasksListCollector(
    private val collector: FlowCollector<Unit>,
    private val viewModel: ChecklistDetailViewModel
) : FlowCollector<GetActionMessagesResponse> {
    override suspend fun emit(value: GetActionMessagesResponse) {
        Timber.d("tasksRepo.getActionMessages(direction.toString(),TaskStatus.INCOMPLETE.toString())")
        viewModel.appSession.otherTasksResponse.produce(value)
        // The Unit is sent only after produce returns, so each downstream signal follows the
        // hand-off of its response.
        collector.emit(Unit)
    }
}
