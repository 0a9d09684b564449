/*
 * Passes a thrown error to model.handleServerError with model.context; the collector parameter is
 * unused.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import kotlinx.coroutines.flow.FlowCollector

private class UpdateTaskAssigneeError(private val model: FormDetailsViewModel) {
    suspend operator fun invoke(flow: FlowCollector<Unit>, e:Throwable) = model.handleServerError(model.context, e)
}
