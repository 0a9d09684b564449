package tech.jalvilia.goodwork.app.features.home.library

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.Chat

class CreateChatCollector(private val viewModel: LibraryViewModel) : FlowCollector<Chat> {

    override suspend fun emit(value: Chat) {
        // Refresh the chat list first, then publish the newly created chat
        viewModel.appSession.mainChatController.getAllChatsList({
            // Produced only inside the refresh callback, so listeners see the chat after the list
            // call.
            viewModel.onChatCreated.produce(value)
        })
    }
}
