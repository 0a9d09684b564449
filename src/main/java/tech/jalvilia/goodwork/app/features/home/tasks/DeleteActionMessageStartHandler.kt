/*
 * Shows the progress indicator before the delete flow's upstream starts.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteActionMessageStartHandler(private val viewModel: TasksViewModel) :
    suspend (FlowCollector<Unit>) -> Unit {

    override suspend fun invoke(receiver: FlowCollector<Unit>) {
        viewModel.showProgress()
    }
}
