/*
 * Shows the view model's progress indicator when the add-item flow starts collecting, and
 * AddItemToChecklistCompletion hides it again when that flow ends.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

@Suppress("FunctionName")
internal class AddItemToChecklistStart(
    private val viewModel: ChecklistDetailViewModel,
) : suspend (FlowCollector<ActionMessage>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ActionMessage>) {
        viewModel.showProgress()
    }
}
