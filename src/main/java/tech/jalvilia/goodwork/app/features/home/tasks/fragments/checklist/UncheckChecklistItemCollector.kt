/*
 * For each item returned by unchecking, updates the detail screen's item first, then broadcasts
 * the same message through the session's onActionMessageChanged so other screens can refresh.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

class UncheckChecklistItemCollector(
    private val viewModel: ChecklistDetailViewModel
) : FlowCollector<ActionMessage> {
    override suspend fun emit(value: ActionMessage) {
        viewModel.onItemObtained.produce(value)
        viewModel.appSession.onActionMessageChanged.produce(value)
    }
}
