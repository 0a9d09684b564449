/*
 * Receives each list of uploaded files, adds their ids to the pending request and emits one signal
 * downstream.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.FileTaskResponseItem
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest

internal class CreateTaskMapCollector(
    private val collector: FlowCollector<Unit>,
    private val viewModel: TasksViewModel,
    private val createActionMessageRequest: CreateActionMessageRequest?
) : FlowCollector<List<FileTaskResponseItem>> {
    /**
     * Example: items with ids 5, null and 7 add 5 and 7. If the request or its attachments is
     * null, the ids are dropped, but the signal is still emitted.
     */
    override suspend fun emit(value: List<FileTaskResponseItem>) {
        // Attach every uploaded file id to the request before it is sent
        value.forEach { item -> item.id?.let { createActionMessageRequest?.attachments?.add(it) } }
        viewModel.filesIsUploading = false
        // The emit comes after the ids are added, so downstream stages see the filled attachments.
        collector.emit(Unit)
    }
}
