/*
 * Handles a successful delete result by publishing the emitted id on the session stream for own or
 * others' tasks, then running onSuccess.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector

class DeleteCollector(
    private val isMyTask: Boolean,
    private val model: ChecklistDetailViewModel,
    private val onSuccess: () -> Unit
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // isMyTask is fixed at construction, so each instance always routes to one stream.
        if (isMyTask)
            model.appSession.onMyTaskDeleted.produce(value)
        else
            model.appSession.onOtherTaskDeleted.produce(value)
        onSuccess()
    }
}
