/*
 * Returns the repository's create-action-message flow for the captured request and ignores its
 * Unit input, so repeated calls pass the same request object.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.Flow
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.data.models.responses.CreateActionMessageResponse

internal class CreateTaskRequest(
  private val viewModel: TasksViewModel,
  private val request: CreateActionMessageRequest
) {
  suspend operator fun invoke(it: Unit): Flow<CreateActionMessageResponse> =
      viewModel.actionMessageRepo.createActionMessage(request)
}
