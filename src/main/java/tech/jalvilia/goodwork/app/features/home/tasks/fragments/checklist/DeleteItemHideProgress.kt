/*
 * Hides the detail model's progress indicator whenever it is given an ActionMessage collector and
 * a Throwable, whatever the error is.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

class DeleteItemHideProgress(private val model: ChecklistDetailViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ActionMessage>, e: Throwable) {
        model.hideProgress()
    }
}
