/*
 * Forwards each checklist item the flow delivers to the view model's onItemObtained channel, so
 * the detail screen shows the fetched item.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

class GetChecklistDetailsCollector(
    private val viewModel: ChecklistDetailViewModel
) : FlowCollector<ActionMessage> {
    override suspend fun emit(value: ActionMessage) {
        viewModel.onItemObtained.produce(value)
    }
}
