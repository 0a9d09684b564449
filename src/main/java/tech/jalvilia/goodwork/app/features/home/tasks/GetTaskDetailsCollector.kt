/*
 * Forwards each ActionMessage emitted by the task-details flow, unchanged, to the view model's
 * onTaskObtained event.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

internal class GetTaskDetailsCollector(private val model: TasksViewModel) :
    FlowCollector<ActionMessage> {
    override suspend fun emit(value: ActionMessage) = model.onTaskObtained.produce(value)
}
