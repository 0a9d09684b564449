/*
 * Error-path handler for the assignee update whose only effect is hiding the model's progress
 * indicator.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

internal class UpdateTaskAssigneeHideProgress(
	private val model: TasksViewModel,
) {
	/**
	 * This parameter shape fits a catch action on a flow of ActionMessage.
	 */
	suspend operator fun invoke(collector: FlowCollector<ActionMessage>, e: Throwable) {
		model.hideProgress()
	}
}
