/*
 * Start step for action-message creation: shows the view model's progress indicator before the
 * upstream request flow is collected.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.responses.CreateActionMessageResponse

internal class CreateFormOnStart(private val viewModel: TasksViewModel) {
  suspend operator fun invoke(collector: FlowCollector<CreateActionMessageResponse>) {
    viewModel.showProgress()
  }
}
