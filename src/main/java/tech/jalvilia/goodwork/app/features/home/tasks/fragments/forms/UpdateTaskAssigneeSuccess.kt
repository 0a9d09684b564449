/*
 * Collector that ignores each emitted value. It publishes the shared task reference's current
 * element to onActionMessageChanged, then passes that element to onSuccess.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import tech.jalvilia.goodwork.app.data.models.ActionMessage

private class UpdateTaskAssigneeSuccess<T>(
    model: FormDetailsViewModel,
    task: Ref.ObjectRef<ActionMessage>,
    onSuccess: (ActionMessage?) -> Unit
) : FlowCollector<T> {
    private val model = model
    private val task = task
    private val onSuccess = onSuccess
    override suspend fun emit(value: T) {
        // task.element is read when each value arrives, so it reflects the latest assignment made
        // through the shared ref.
        model.appSession.onActionMessageChanged.produce(task.element)
        onSuccess(task.element)
    }
}
