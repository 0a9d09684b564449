package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.FileTaskResponseItem
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest

/**
 * Maps the uploaded files to [Unit], storing the first file id in [request].
 */
class UploadImageIdFlow(
    private val images: Flow<List<FileTaskResponseItem>>,
    private val request: CreateActionMessageRequest.Item
) : Flow<Unit> {
    /**
     * imageId is written before each Unit reaches collector, so downstream steps see the id. Each
     * emitted list overwrites the previous value.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        images.collect(UploadImageIdCollector<List<FileTaskResponseItem>>(collector, request))
    }
}
