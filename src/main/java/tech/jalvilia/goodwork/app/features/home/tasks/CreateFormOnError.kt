/*
 * Reports a failure from action-message creation to the view model's server-error handler, passing
 * the view model's context along with the throwable.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.responses.CreateActionMessageResponse

internal class CreateFormOnError(private val viewModel: TasksViewModel) {
  suspend operator fun invoke(collector: FlowCollector<CreateActionMessageResponse>, e: Throwable) {
    viewModel.handleServerError(viewModel.context, e)
  }
}
