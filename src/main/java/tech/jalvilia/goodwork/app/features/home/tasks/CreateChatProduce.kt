/*
 * A no-argument callback that publishes the captured chat through the view model's onChatCreated
 * producer when invoked.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import tech.jalvilia.goodwork.app.data.models.Chat

internal class CreateChatProduce(
  private val viewModel: TasksViewModel,
  private val chat: Chat
) : Function0<Unit> {
  override fun invoke() {
    viewModel.onChatCreated.produce(chat)
  }
}
