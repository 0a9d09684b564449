/*
 * Collects the upload result list and hands only its first item to the callback.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.FileTaskResponseItem

internal class UploadFileCollector(
	private val onSuccess: (FileTaskResponseItem?) -> Unit,
) : FlowCollector<List<FileTaskResponseItem>> {
	override suspend fun emit(value: List<FileTaskResponseItem>) {
		// An empty list gives null instead of throwing, so the callback must accept null.
		onSuccess(value.getOrNull(0))
	}
}
