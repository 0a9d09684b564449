/*
 * Start step for the update flow: shows the progress indicator before the first value, matched by
 * the completion step hiding it.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

class UpdateStartAction(
    private val viewModel: ChecklistDetailViewModel
) : suspend (FlowCollector<ActionMessage>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ActionMessage>) {
        viewModel.showProgress()
    }
}
