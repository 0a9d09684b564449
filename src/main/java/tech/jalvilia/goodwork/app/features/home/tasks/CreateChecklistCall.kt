/*
 * Adapts the repository's create call for use as a flatMapMerge mapper, ignoring the Unit it
 * receives.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.Flow
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.data.models.responses.CreateActionMessageResponse
import tech.jalvilia.goodwork.app.data.repositories.ActionMessageRepo

internal class CreateChecklistCall(
    private val actionMessageRepo: ActionMessageRepo,
    private val createActionMessageRequest: CreateActionMessageRequest
) {
    /**
     * Sends the same request instance whose item image ids were just filled in upstream.
     */
    operator fun invoke(unit: Unit): Flow<CreateActionMessageResponse> = actionMessageRepo.createActionMessage(createActionMessageRequest)
}
