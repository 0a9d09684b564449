/*
 * Catch-style handler for a Flow<Any>: it passes the throwable to the view model's server-error
 * handling and emits nothing.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector

class HandleAssigneeError(private val viewModel: ChecklistDetailViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any>, e: Throwable) {
        viewModel.handleServerError(viewModel.context, e)
    }
}
