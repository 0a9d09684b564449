/*
 * Passes any Throwable from an ActionMessage flow to the model's server-error handler, together
 * with the model's own context.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

class DeleteItemHandleError(private val model: ChecklistDetailViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ActionMessage>, e: Throwable) {
        model.handleServerError(model.context, e)
    }
}
