/*
 * Sends an action-message creation request for each value of the given flow and shows progress
 * meanwhile; each result gives a task-created toast and an onSuccess call, and errors reach the
 * server-error handler.
 */
package tech.jalvilia.goodwork.app.features.home.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest

class CreateFormAction(
    private val viewModel: LibraryViewModel,
    private val flow: Flow<Unit>,
    private val createActionMessageRequest: CreateActionMessageRequest,
    private val onSuccess: () -> Unit
) {
    suspend operator fun invoke() = flow
        .flatMapMerge {
            viewModel.actionMessageRepo.createActionMessage(createActionMessageRequest)
        }
        .onStart {
            viewModel.showProgress()
        }.onCompletion {
            viewModel.filesIsUploading = false
            viewModel.hideProgress()
        }.catch {
            viewModel.handleServerError(viewModel.context, it)
        }.collect {
            viewModel.showSuccessToast(viewModel.context.getString(R.string.task_created))
            onSuccess()
        }
}
