/*
 * After a successful delete, it announces the deleted id through the session and then runs the
 * callback.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteActionMessageResultCollector(
    private val id: Int?,
    private val onSuccess: () -> Unit,
    private val viewModel: TasksViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // A null id skips the announcement, but onSuccess still runs.
        id?.let {
            viewModel.appSession.onOtherTaskDeleted.produce(id)
        }
        onSuccess()
    }
}
