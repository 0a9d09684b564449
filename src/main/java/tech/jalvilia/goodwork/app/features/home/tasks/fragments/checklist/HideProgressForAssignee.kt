/*
 * Error-path hook for a Flow<Any> that only hides the view model's progress indicator and does not
 * inspect the throwable.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector

class HideProgressForAssignee(private val viewModel: ChecklistDetailViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any>, e: Throwable) {
        viewModel.hideProgress()
    }
}
