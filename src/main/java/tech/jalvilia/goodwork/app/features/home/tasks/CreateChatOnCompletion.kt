/*
 * Hides the view model's progress indicator and ignores both the collector and the cause, so every
 * outcome is handled the same way.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.Chat

internal class CreateChatOnCompletion(private val viewModel: TasksViewModel) {
  suspend operator fun invoke(collector: FlowCollector<Chat>, e: Throwable?) {
    viewModel.hideProgress()
  }
}
