/*
 * Each incoming ActionMessage is stored in the shared task reference, then Unit is forwarded
 * downstream.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import tech.jalvilia.goodwork.app.data.models.ActionMessage

class AssigneeMappedCollector(
    private val collector: FlowCollector<Unit>,
    private val task: Ref.ObjectRef<ActionMessage>
): FlowCollector<ActionMessage> {
    override suspend fun emit(value: ActionMessage) {
        // Set first so the downstream collector reads this message.
        task.element = value
        collector.emit(Unit)
    }

}
