/*
 * An error handler with the (collector, Throwable) arguments of Flow.catch passes failures to the
 * view model's server error handling.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

internal class UploadServerErrorLambda(
    private val model : ChecklistDetailViewModel
) : suspend (FlowCollector<in ActionMessage>, Throwable) -> Unit  {

    /**
     * Nothing is emitted to the collector, so the flow ends after the error with no fallback
     * value.
     */
    override suspend fun invoke(collector : FlowCollector<in ActionMessage>, error : Throwable) {
        model.handleServerError(model.context, error)
    }
}
