/*
 * Turns each message from the upstream of UpdateTaskAssigneeFlow into a Unit signal, keeping the
 * message in a shared holder.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

/**
 * Stores each received message in [task] and emits [Unit] downstream.
 */
class UpdateTaskAssigneeCollector<T>(
    private val collector: FlowCollector<Unit>,
    private val task: Ref.ObjectRef<ActionMessage>
) : FlowCollector<ActionMessage> {
    override suspend fun emit(nativeValue: ActionMessage) {
        // This is set before emitting, so code reacting to the Unit already sees it; each later
        // message overwrites the one before.
        task.element = nativeValue
        collector.emit(Unit)
    }
}
