/*
 * Hides progress when the task-update flow ends, regardless of whether a throwable is passed in.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

internal class UpdateTaskOnCompletion(private val viewModel: TasksViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ActionMessage>, e: Throwable?) {
        viewModel.hideProgress()
    }
}
