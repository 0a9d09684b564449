/*
 * Completion step for a flow of ActionMessage that hides the view model's progress, ignoring both
 * the collector and any error.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import kotlinx.coroutines.flow.FlowCollector

import tech.jalvilia.goodwork.app.data.models.ActionMessage

internal class ChecklistDetailsOnCompletion(private val viewModel: FormDetailsViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ActionMessage>, e: Throwable?) = viewModel.hideProgress()
}
