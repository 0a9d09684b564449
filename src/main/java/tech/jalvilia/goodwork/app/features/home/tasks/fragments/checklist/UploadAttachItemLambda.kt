/*
 * A suspend function object takes Unit and returns the repository flow that updates one checklist
 * item with the prepared request, so it can follow any step that emits Unit.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.Flow
import tech.jalvilia.goodwork.app.data.models.ActionMessage
import tech.jalvilia.goodwork.app.data.models.ActionMessageItem
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest

/**
 * Updates the item of the checklist with the given request.
 */
internal class UploadAttachItemLambda(
    private val model: ChecklistDetailViewModel,
    private val checklist: Int?,
    private val item: ActionMessageItem?,
    private val request: CreateActionMessageRequest.Item
) : suspend (Unit) -> Flow<ActionMessage> {
    /**
     * The Unit argument is ignored, and a null item gives a null id. The request is read only now,
     * so any fields set on it beforehand are what the repository receives.
     */
    override suspend fun invoke(nativeValue: Unit): Flow<ActionMessage> =
        model.checklistsRepo.updateItemFromChecklist(
            checklist,
            item?.id,
            request
        )
}
