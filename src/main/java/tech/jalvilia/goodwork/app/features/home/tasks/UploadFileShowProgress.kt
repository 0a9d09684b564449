/*
 * Start-of-upload hook that shows the model's progress indicator, paired with the upload
 * hide-progress handler.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.FileTaskResponseItem

internal class UploadFileShowProgress(
	private val model: TasksViewModel,
) {
	/**
	 * It takes the collector alone, with no throwable, which matches a flow start action.
	 */
	suspend operator fun invoke(collector: FlowCollector<List<FileTaskResponseItem>>) {
		model.showProgress()
	}
}
