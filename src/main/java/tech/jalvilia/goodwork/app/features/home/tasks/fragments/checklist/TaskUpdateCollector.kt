package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import tech.jalvilia.goodwork.app.data.models.ActionMessage

class TaskUpdateCollector(
    private val viewModel: ChecklistDetailViewModel,
    private val task: Ref.ObjectRef<ActionMessage>,
    private val onSuccess: (ActionMessage) -> Unit
) : FlowCollector<Any?> {
    // The emitted value is ignored; the shared task reference is published instead.
    override suspend fun emit(value: Any?) {
        viewModel.appSession.onActionMessageChanged.produce(task.element)
        // Runs only after the session has been notified, with the element read from the shared
        // reference at that moment.
        onSuccess(task.element)
    }
}
