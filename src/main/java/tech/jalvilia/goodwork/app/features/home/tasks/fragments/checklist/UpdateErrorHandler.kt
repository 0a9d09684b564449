/*
 * Error step for the update flow: every throwable, HTTP or not, goes to the view model's
 * server-error handling with its context, and nothing is emitted.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

class UpdateErrorHandler(
    private val viewModel: ChecklistDetailViewModel
) : suspend (FlowCollector<ActionMessage>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ActionMessage>, e: Throwable) {
        viewModel.handleServerError(viewModel.context, e)
    }
}
