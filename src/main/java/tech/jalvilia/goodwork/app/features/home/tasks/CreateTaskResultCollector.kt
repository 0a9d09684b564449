/*
 * Handles each response from task creation: it runs the success callback and then shows a
 * localized success toast.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.models.responses.CreateActionMessageResponse

internal class CreateTaskResultCollector(
    private val onSuccess: () -> Unit,
    private val viewModel: TasksViewModel
) : FlowCollector<CreateActionMessageResponse> {
    /**
     * This runs once for each emitted response, so several merged responses would repeat both the
     * callback and the toast.
     */
    override suspend fun emit(value: CreateActionMessageResponse) {
        onSuccess()
        viewModel.showSuccessToast(viewModel.context.getString(R.string.task_created))
    }
}
