/*
 * Handles a successful assignee update by asking the app session to refresh both task lists,
 * publishing the returned message, then passing it onward.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

internal class UpdateTaskAssigneeCollector(
	private val model: TasksViewModel,
	private val onSuccess: (ActionMessage) -> Unit,
) : FlowCollector<ActionMessage> {
	override suspend fun emit(value: ActionMessage) {
		model.appSession.onNeedUpdateMyTasks.produce()
		model.appSession.onNeedUpdateOtherTasks.produce()
		model.appSession.onActionMessageChanged.produce(value)
		// The callback runs only after all three session signals have been produced.
		onSuccess(value)
	}

}
