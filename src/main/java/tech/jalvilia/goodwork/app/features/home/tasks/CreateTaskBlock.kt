/*
 * Creates a task through a single flow pipeline and reports the outcome to the view model. Upload
 * results go through CreateTaskMapFlow, which copies the file ids into the request and emits one
 * signal for each list. CreateTaskUploadTransform turns each signal into a response flow, and
 * flatMapMerge merges those flows. The start, completion, error and result handlers then drive the
 * progress indicator, the upload flag, error reporting and the success callback.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import tech.jalvilia.goodwork.app.data.models.FileTaskResponseItem
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest

internal class CreateTaskBlock(
    private val flowUploadFilesForTask: Flow<List<FileTaskResponseItem>>,
    private val viewModel: TasksViewModel,
    private val createActionMessageRequest: CreateActionMessageRequest?,
    private val onSuccess: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(receiver: CoroutineScope) {
        CreateTaskMapFlow(
            upstream = flowUploadFilesForTask,
            viewModel = viewModel,
            createActionMessageRequest = createActionMessageRequest
        )
            .flatMapMerge(
                transform = CreateTaskUploadTransform(
                    viewModel = viewModel,
                    createActionMessageRequest = createActionMessageRequest
                )
            )
            .onStart(CreateTaskStartHandler(viewModel))
            .onCompletion(CreateTaskCompletionHandler(viewModel))
            .catch(CreateTaskErrorHandler(viewModel))
            .collect(CreateTaskResultCollector(onSuccess, viewModel))
    }
}
