/*
 * Collector for ActionMessage values. It passes each received item to the view model's
 * onItemObtained producer and forwards nothing else.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

class ItemObtainedCollector(private val viewModel: ChecklistDetailViewModel) :
    FlowCollector<ActionMessage> {
    override suspend fun emit(value: ActionMessage) {
        viewModel.onItemObtained.produce(value)
    }
}
