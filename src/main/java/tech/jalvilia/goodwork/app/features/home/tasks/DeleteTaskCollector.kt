/*
 * Collects the Int from a delete-task flow: runs the success callback, then publishes that value
 * on one of two session events.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteTaskCollector(
    private val onSuccess: () -> Unit,
    private val isMyTask: Boolean,
    private val model: TasksViewModel
) : FlowCollector<Int> {
    /**
     * onSuccess runs before the event is produced, and isMyTask selects onMyTaskDeleted or
     * onOtherTaskDeleted.
     */
    override suspend fun emit(value: Int) {
        onSuccess.invoke()
        if (isMyTask) {
            model.appSession.onMyTaskDeleted.produce(value)
        } else {
            model.appSession.onOtherTaskDeleted.produce(value)
        }
    }
}
