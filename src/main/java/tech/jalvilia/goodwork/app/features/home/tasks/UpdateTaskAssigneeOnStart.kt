/*
 * Shows progress when the assignee-update flow starts; the collector argument is not used.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

internal class UpdateTaskAssigneeOnStart(private val viewModel: TasksViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ActionMessage>) {
        viewModel.showProgress()
    }
}
