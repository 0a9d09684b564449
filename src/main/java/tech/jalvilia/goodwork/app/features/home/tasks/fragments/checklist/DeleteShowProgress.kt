/*
 * Shows the detail model's progress indicator; it is typed for a delete flow that emits Int
 * values.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector

class DeleteShowProgress(private val model: ChecklistDetailViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        model.showProgress()
    }
}
