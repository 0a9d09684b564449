/*
 * Hides the detail model's progress indicator when given a collector for a flow of Int results and
 * a Throwable.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector

class DeleteHideProgress(private val model: ChecklistDetailViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Int>, e: Throwable) {
        model.hideProgress()
    }
}
