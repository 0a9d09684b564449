/*
 * Builds and collects the action-message creation flow, turning each trigger value into a
 * repository request and reporting progress, errors and success to the view model.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest

internal class CreateFormCoroutine(
  private val flow: Flow<Unit>,
  private val viewModel: TasksViewModel,
  private val request: CreateActionMessageRequest,
  private val onSuccess: () -> Unit
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    // Because catch comes after onCompletion, the completion step clears progress before the error
    // is reported; exceptions thrown by onSuccess occur downstream of catch and still propagate.
    flow.flatMapMerge { CreateFormRequest(viewModel, request).invoke(it) }
        .onStart { CreateFormOnStart(viewModel).invoke(this) }
        .onCompletion { cause -> CreateFormOnCompletion(viewModel).invoke(this, cause) }
        .catch { e -> CreateFormOnError(viewModel).invoke(this, e) }
        .collect(CreateFormCollector(onSuccess))
  }
}
