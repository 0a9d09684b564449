/*
 * Forwards every message emitted by the add-item flow to the view model's onItemObtained channel,
 * and does nothing else with the value.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

@Suppress("FunctionName")
internal class AddItemToChecklistCollector(
    private val viewModel: ChecklistDetailViewModel,
) : FlowCollector<ActionMessage> {
    override suspend fun emit(value: ActionMessage) {
        viewModel.onItemObtained.produce(value)
    }
}
