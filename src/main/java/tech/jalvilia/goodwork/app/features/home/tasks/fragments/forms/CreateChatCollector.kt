package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import kotlinx.coroutines.flow.FlowCollector

import tech.jalvilia.goodwork.app.data.models.Chat

internal class CreateChatCollector(private val viewModel: FormDetailsViewModel) : FlowCollector<Chat> {
    override suspend fun emit(value: Chat) {
        // Refresh the chat list first, then report the new chat
        viewModel.appSession.mainChatController.getAllChatsList({
            // onChatCreated fires only inside the getAllChatsList callback, so never if it isn't
            // called.
            viewModel.onChatCreated.produce(value)
        })
    }
}
