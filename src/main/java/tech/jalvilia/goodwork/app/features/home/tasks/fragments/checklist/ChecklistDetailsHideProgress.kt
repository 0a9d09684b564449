/*
 * Hides the detail model's progress indicator; its collector-and-Throwable signature lets it serve
 * as an error callback on an ActionMessage flow.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

class ChecklistDetailsHideProgress(private val model: ChecklistDetailViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ActionMessage>, e: Throwable) {
        model.hideProgress()
    }
}
