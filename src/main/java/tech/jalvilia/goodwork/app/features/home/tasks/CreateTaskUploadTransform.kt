/*
 * A suspend step that ignores its Unit input and returns the repository flow creating an action
 * message from the request captured at construction; a null request is passed on as is.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.Flow
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.data.models.responses.CreateActionMessageResponse

internal class CreateTaskUploadTransform(
    private val viewModel: TasksViewModel,
    private val createActionMessageRequest: CreateActionMessageRequest?
) : suspend (Unit) -> Flow<CreateActionMessageResponse> {
    override suspend fun invoke(unit: Unit) =
        viewModel.actionMessageRepo.createActionMessage(createActionMessageRequest)
}
