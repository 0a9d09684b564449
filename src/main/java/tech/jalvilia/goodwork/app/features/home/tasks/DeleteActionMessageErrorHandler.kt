/*
 * Forwards delete-flow exceptions to the view model's server-error handling, with the extra flag
 * set to true.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteActionMessageErrorHandler(private val viewModel: TasksViewModel) :
    suspend (FlowCollector<Unit>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Unit>, cause: Throwable) {
        viewModel.handleServerError(viewModel.context, cause, true)
    }
}
