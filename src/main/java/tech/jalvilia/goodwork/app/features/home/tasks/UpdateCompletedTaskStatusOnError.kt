/*
 * Forwards any throwable from the status-update flow, with the view model's context, to its
 * server-error handler; the collector argument is unused.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

internal class UpdateCompletedTaskStatusOnError(private val viewModel: TasksViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ActionMessage>, e: Throwable) {
        viewModel.handleServerError(viewModel.context, e)
    }
}
