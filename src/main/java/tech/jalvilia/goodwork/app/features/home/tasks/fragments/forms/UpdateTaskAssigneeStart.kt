/*
 * Shows the model's progress indicator, ignoring the collector it is handed.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import kotlinx.coroutines.flow.FlowCollector

private class UpdateTaskAssigneeStart(val model: FormDetailsViewModel) {
    suspend operator fun invoke(unit: FlowCollector<Unit>) = model.showProgress()
}
