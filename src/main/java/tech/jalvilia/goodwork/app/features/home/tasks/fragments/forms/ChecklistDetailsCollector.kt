/*
 * Collects ActionMessage values from a checklist-details flow and forwards each one unchanged to
 * the view model's onItemObtained producer.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import kotlinx.coroutines.flow.FlowCollector

import tech.jalvilia.goodwork.app.data.models.ActionMessage

internal class ChecklistDetailsCollector(private val viewModel: FormDetailsViewModel) : FlowCollector<ActionMessage> {
    override suspend fun emit(value: ActionMessage) {
        viewModel.onItemObtained.produce(value)
    }
}
