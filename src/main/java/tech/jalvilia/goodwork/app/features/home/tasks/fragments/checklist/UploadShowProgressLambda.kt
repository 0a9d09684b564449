/*
 * A start hook with the (collector) argument of Flow.onStart shows the view model's progress
 * indicator before upstream work begins.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

internal class UploadShowProgressLambda(
    private val model: ChecklistDetailViewModel
) : suspend (FlowCollector<in ActionMessage>) -> Unit {

    /**
     * The collector is ignored, so downstream receives no extra value.
     */
    override suspend fun invoke(collector: FlowCollector<in ActionMessage>) {
        model.showProgress()
    }
}
