/*
 * Completion step for the uncheck flow: hides the progress indicator whether the flow ended
 * normally or with an error, because the throwable is nullable.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

class UncheckChecklistItemCompletion(
    private val viewModel: ChecklistDetailViewModel
) : suspend (FlowCollector<ActionMessage>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ActionMessage>, e: Throwable?) {
        viewModel.hideProgress()
    }
}
