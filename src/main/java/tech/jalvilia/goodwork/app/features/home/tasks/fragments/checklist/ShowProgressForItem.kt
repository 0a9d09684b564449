/*
 * Start hook shaped for a Flow<ActionMessage> that only shows the view model's progress indicator.
 * It never emits through the collector.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

class ShowProgressForItem(private val viewModel: ChecklistDetailViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ActionMessage>) {
        viewModel.showProgress()
    }
}
