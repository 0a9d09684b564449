/*
 * Hides the model's progress indicator whether or not a throwable is passed, ignoring the
 * collector.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import kotlinx.coroutines.flow.FlowCollector

private class UpdateTaskAssigneeStop(private val model: FormDetailsViewModel) {
    suspend operator fun invoke(flow: FlowCollector<Unit>,e:Throwable?) = model.hideProgress()
}
