/*
 * Passes an exception from the task-creation pipeline to the view model's server-error handling,
 * using the view model's context.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.responses.CreateActionMessageResponse

internal class CreateTaskErrorHandler(private val viewModel: TasksViewModel) :
    suspend (FlowCollector<CreateActionMessageResponse>, Throwable) -> Unit {

    /**
     * Nothing is emitted here, so after an error the flow ends without a response and onSuccess is
     * not called.
     */
    override suspend fun invoke(collector: FlowCollector<CreateActionMessageResponse>, cause: Throwable) {
        viewModel.handleServerError(viewModel.context, cause)
    }
}
