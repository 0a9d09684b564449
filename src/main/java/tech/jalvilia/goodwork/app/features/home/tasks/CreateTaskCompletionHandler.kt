/*
 * Ends a task-creation run whatever its outcome, by clearing the upload flag and hiding progress.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.responses.CreateActionMessageResponse

internal class CreateTaskCompletionHandler(private val viewModel: TasksViewModel) :
    suspend (FlowCollector<CreateActionMessageResponse>, Throwable?) -> Unit {

    /**
     * The cause is ignored, so normal completion, failure and cancellation are all treated the
     * same way.
     */
    override suspend fun invoke(collector: FlowCollector<CreateActionMessageResponse>, cause: Throwable?) {
        viewModel.filesIsUploading = false
        viewModel.hideProgress()
    }
}
