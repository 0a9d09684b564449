/*
 * Sends an action-message update through the repository and yields only non-null results as a flow
 * of ActionMessage.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import tech.jalvilia.goodwork.app.data.models.ActionMessage
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageRequest

/**
 * The request is first passed through getRequestForUpdateActionMessage, and filterNotNull drops
 * any null emissions from the repository.
 */
internal suspend fun TasksViewModel.actionMessageUpdate(
    id: Int?, request: UpdateActionMessageRequest
): Flow<ActionMessage> = actionMessageRepo.updateActionMessage(id, getRequestForUpdateActionMessage(request)).filterNotNull()
