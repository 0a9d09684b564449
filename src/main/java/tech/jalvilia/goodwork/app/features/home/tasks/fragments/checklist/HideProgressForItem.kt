/*
 * Error-path hook for a Flow<ActionMessage>. It only hides the view model's progress indicator and
 * never emits or rethrows.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

class HideProgressForItem(private val viewModel: ChecklistDetailViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ActionMessage>, e: Throwable) {
        viewModel.hideProgress()
    }
}
