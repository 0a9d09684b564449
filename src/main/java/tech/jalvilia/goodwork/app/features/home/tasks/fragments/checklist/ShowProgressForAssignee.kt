/*
 * Start hook shaped for a Flow<Any> that only shows the view model's progress indicator and emits
 * no value.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector

class ShowProgressForAssignee(private val viewModel: ChecklistDetailViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        viewModel.showProgress()
    }
}
