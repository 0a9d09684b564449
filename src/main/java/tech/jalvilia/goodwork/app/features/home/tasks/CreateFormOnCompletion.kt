/*
 * Completion step for action-message creation: clears the view model's file-upload flag and hides
 * progress whatever the cause, including null on normal completion.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.responses.CreateActionMessageResponse

internal class CreateFormOnCompletion(private val viewModel: TasksViewModel) {
  suspend operator fun invoke(collector: FlowCollector<CreateActionMessageResponse>, e: Throwable?)
      {
    viewModel.filesIsUploading = false

    viewModel.hideProgress()
  }
}
