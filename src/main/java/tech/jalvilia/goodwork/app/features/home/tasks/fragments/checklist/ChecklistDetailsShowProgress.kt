/*
 * Shows the detail model's progress indicator; because it takes only a collector, it fits a start
 * callback on an ActionMessage flow.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

class ChecklistDetailsShowProgress(private val model: ChecklistDetailViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ActionMessage>) {
        model.showProgress()
    }
}
