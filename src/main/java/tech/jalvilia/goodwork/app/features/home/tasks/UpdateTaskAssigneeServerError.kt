/*
 * Error-path handler for the assignee update that passes the throwable, together with the model's
 * context, to the model's server-error handling.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

internal class UpdateTaskAssigneeServerError(
	private val model: TasksViewModel,
) {
	suspend operator fun invoke(collector: FlowCollector<ActionMessage>, e: Throwable) {
		model.handleServerError(model.context, e)
	}
}
