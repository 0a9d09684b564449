/*
 * Error-path handler for file uploads whose only effect is hiding the model's progress indicator.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.FileTaskResponseItem

internal class UploadFileHideProgress(
	private val model: TasksViewModel,
) {
	/**
	 * This parameter shape fits a catch action on a flow of uploaded file items.
	 */
	operator suspend fun invoke(collector: FlowCollector<List<FileTaskResponseItem>>, e: Throwable) {
		model.hideProgress()
	}
}
