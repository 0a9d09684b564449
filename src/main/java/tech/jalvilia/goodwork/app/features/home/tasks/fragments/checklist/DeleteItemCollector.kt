/*
 * Forwards every ActionMessage it receives to the model's onItemObtained stream, unchanged and in
 * the order received.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

class DeleteItemCollector(private val model: ChecklistDetailViewModel) : FlowCollector<ActionMessage> {
    override suspend fun emit(value: ActionMessage) {
        model.onItemObtained.produce(value)
    }
}
