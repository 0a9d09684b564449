/*
 * Hides the view model's progress indicator, taking the arguments a Flow.onCompletion handler
 * receives.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

internal class UploadHideProgressLambda(
    private val model : ChecklistDetailViewModel
) : suspend (FlowCollector<in ActionMessage>, Throwable?) -> Unit  {
    /**
     * The error is null on normal completion; both arguments are ignored, so progress is hidden
     * either way.
     */
    override suspend fun invoke(collector : FlowCollector<in ActionMessage>, error : Throwable?) {
        model.hideProgress()
    }
}
