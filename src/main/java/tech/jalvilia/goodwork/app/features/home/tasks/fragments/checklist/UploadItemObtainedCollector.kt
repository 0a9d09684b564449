/*
 * A terminal collector hands results to the view model instead of emitting them further, ending a
 * chain of checklist item flows.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

/**
 * Passes each obtained message to [ChecklistDetailViewModel.onItemObtained].
 */
internal class UploadItemObtainedCollector(
    private val model : ChecklistDetailViewModel
) : FlowCollector<ActionMessage> {
    override suspend fun emit(nativeValue : ActionMessage) {
        // This runs once per message, so a flow emitting several messages calls produce several
        // times.
        model.onItemObtained.produce(nativeValue)
    }
}
