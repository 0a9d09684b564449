/*
 * Hides the progress indicator that AddItemToChecklistStart showed once the add-item flow ends;
 * the throwable, null or not, is ignored, so success and failure are handled alike.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

@Suppress("FunctionName")
internal class AddItemToChecklistCompletion(
    private val viewModel: ChecklistDetailViewModel,
) : suspend (FlowCollector<ActionMessage>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ActionMessage>, e: Throwable?) {
        viewModel.hideProgress()
    }
}
