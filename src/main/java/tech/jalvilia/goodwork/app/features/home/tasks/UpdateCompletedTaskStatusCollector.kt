/*
 * Turns each emitted result into a status-change broadcast on the app session, then hands the
 * result to onSuccess, so listeners see the change before the caller's callback runs.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage
import tech.jalvilia.goodwork.app.features.home.tasks.parts.TasksDirection

internal class UpdateCompletedTaskStatusCollector(
    private val direction: String?,
    private val viewModel: TasksViewModel,
    private val isCompleted: Boolean,
    private val taskId: Int?,
    private val onSuccess: (ActionMessage) -> Unit
) : FlowCollector<ActionMessage> {
    override suspend fun emit(value: ActionMessage) {
        // A null direction, or any string other than IN's string form, goes to the other-task
        // channel instead.
        if (direction == TasksDirection.IN.toString()) {
            viewModel.appSession.onMyTaskStatusChanged.produce(Pair(isCompleted, taskId))
        } else {
            viewModel.appSession.onOtherTaskStatusChanged.produce(Pair(isCompleted, taskId))
        }

        onSuccess(value)
    }
}
