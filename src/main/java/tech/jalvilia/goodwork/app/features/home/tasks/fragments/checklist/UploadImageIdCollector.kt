package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.FileTaskResponseItem
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest

/**
 * Sets the id of the first uploaded file as the image of [request] and emits [Unit] downstream.
 */
class UploadImageIdCollector<T>(
    private val collector: FlowCollector<Unit>,
    private val request: CreateActionMessageRequest.Item
) : FlowCollector<List<FileTaskResponseItem>> {
    override suspend fun emit(nativeValue: List<FileTaskResponseItem>) {
        // An empty list sets imageId to null, clearing any earlier id. Files after the first are
        // ignored.
        request.imageId = nativeValue.getOrNull(0)?.id
        // Unit is emitted even when the list is empty.
        collector.emit(Unit)
    }
}
