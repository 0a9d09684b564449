/*
 * Runs checklist creation as a single flow. File-upload results are written into the request's
 * items, each resulting signal triggers the create call, and progress is shown and hidden around
 * the work. Errors go to the server-error handler, and responses reach the success collector.
 * Collection suspends the caller until the flow finishes.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.models.FileTaskResponseItem
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.data.repositories.ActionMessageRepo

internal class CreateChecklistJob(
    private val flowUploadFiles: Flow<List<FileTaskResponseItem>>,
    private val createActionMessageRequest: CreateActionMessageRequest,
    private val indexesOfFiles: ArrayList<Int>,
    private val actionMessageRepo: ActionMessageRepo,
    private val viewModel: BaseViewModel,
    private val context: Context?,
    private val onSuccess: (() -> Unit)?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        CreateChecklistMapFlow(flowUploadFiles, createActionMessageRequest, indexesOfFiles)
            .flatMapMerge { CreateChecklistCall(actionMessageRepo, createActionMessageRequest)(Unit) }
            .onStart { CreateChecklistShowProgress(viewModel)() }
            .onCompletion { CreateChecklistHideProgress(viewModel)() }
            .catch { CreateChecklistCatch(viewModel, context)(it) }
            .collect(CreateChecklistCollector(viewModel, context, onSuccess))
    }
}
