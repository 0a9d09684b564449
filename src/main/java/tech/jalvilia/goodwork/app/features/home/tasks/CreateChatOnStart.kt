/*
 * Shows the view model's progress indicator when invoked; the collector argument is accepted but
 * never used to emit.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.Chat

internal class CreateChatOnStart(private val viewModel: TasksViewModel) {
  suspend operator fun invoke(collector: FlowCollector<Chat>) {
    viewModel.showProgress()
  }
}
