/*
 * Hides the progress indicator when a delete flow ends, whether it succeeds or fails.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteActionMessageCompletionHandler(private val viewModel: TasksViewModel) :
    suspend (FlowCollector<Unit>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Unit>, cause: Throwable?) {
        viewModel.hideProgress()
    }
}
