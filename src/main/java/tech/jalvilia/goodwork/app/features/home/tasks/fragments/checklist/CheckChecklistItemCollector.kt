/*
 * Sends each message from the check-item flow to the view model's onItemObtained channel and then
 * to the app session's onActionMessageChanged channel, unlike the add-item collector, which uses
 * only the first.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

@Suppress("FunctionName")
internal class CheckChecklistItemCollector(
    private val viewModel: ChecklistDetailViewModel,
) : FlowCollector<ActionMessage> {
    override suspend fun emit(value: ActionMessage) {
        viewModel.onItemObtained.produce(value)
        viewModel.appSession.onActionMessageChanged.produce(value)
    }
}
