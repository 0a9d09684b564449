/*
 * A suspend function object swaps an incoming message for a new flow of the checklist's details,
 * so it can follow a step that yields a message.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.Flow
import tech.jalvilia.goodwork.app.data.models.ActionMessage

/**
 * Loads the details of the checklist, ignoring the received message.
 */
internal class UploadChecklistDetailsLambda(
    private val model: ChecklistDetailViewModel,
    private val checklist: Int?
) : suspend (ActionMessage) -> Flow<ActionMessage> {
    /**
     * The message is never read; a null checklist id is passed on as it is.
     */
    override suspend fun invoke(
        message: ActionMessage
    ): Flow<ActionMessage> = model.actionMessageRepo.getChecklistDetails(checklist)
}
