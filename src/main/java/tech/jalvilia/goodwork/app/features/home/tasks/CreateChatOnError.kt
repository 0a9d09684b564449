/*
 * Passes each failure to the view model's server-error handler together with the view model's
 * context, and emits nothing to the collector.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.Chat

internal class CreateChatOnError(private val viewModel: TasksViewModel) {
  suspend operator fun invoke(collector: FlowCollector<Chat>, e: Throwable) {
    viewModel.handleServerError(viewModel.context, e)
  }
}
