/*
 * Catch-style handler for a Flow<ActionMessage>: it reports the throwable through the view model's
 * server-error handling, using its context, and emits no replacement value.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

class HandleItemError(private val viewModel: ChecklistDetailViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ActionMessage>, e: Throwable) {
        viewModel.handleServerError(viewModel.context, e)
    }
}
