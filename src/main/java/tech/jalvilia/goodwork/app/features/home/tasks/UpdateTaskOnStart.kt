/*
 * Shows progress as the task-update flow starts, matched by the completion handler that hides it.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

internal class UpdateTaskOnStart(private val viewModel: TasksViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ActionMessage>) {
        viewModel.showProgress()
    }
}
