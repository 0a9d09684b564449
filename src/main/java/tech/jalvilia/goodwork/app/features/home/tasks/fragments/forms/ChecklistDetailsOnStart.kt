/*
 * Start step for a flow of ActionMessage; it ignores the collector and only calls the view model's
 * showProgress.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import kotlinx.coroutines.flow.FlowCollector

import tech.jalvilia.goodwork.app.data.models.ActionMessage

internal class ChecklistDetailsOnStart(private val viewModel: FormDetailsViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ActionMessage>) = viewModel.showProgress()
}
