/*
 * Error-path handler for file uploads that passes the throwable and the model's context to the
 * same server-error handling the assignee update uses.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.FileTaskResponseItem

internal class UploadFileServerError(
	private val model: TasksViewModel,
) {
	suspend operator fun invoke(collector: FlowCollector<List<FileTaskResponseItem>>, e: Throwable) {
		model.handleServerError(model.context, e)
	}
}
