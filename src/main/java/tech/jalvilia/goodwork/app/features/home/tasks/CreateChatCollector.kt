/*
 * Handles each emitted chat by requesting the full chat list, passing along a callback that
 * publishes the created chat.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.Chat

internal class CreateChatCollector(private val viewModel: TasksViewModel) : FlowCollector<Chat> {
  override suspend fun emit(value: Chat) {
    viewModel.appSession.mainChatController.getAllChatsList(CreateChatProduce(viewModel, value))
  }
}
