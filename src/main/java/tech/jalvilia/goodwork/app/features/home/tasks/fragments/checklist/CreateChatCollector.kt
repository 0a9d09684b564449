package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.Chat

/**
 * onChatCreated fires only inside the getAllChatsList callback, so if that callback never runs,
 * the chat goes unreported.
 */
class CreateChatCollector(private val model: ChecklistDetailViewModel) : FlowCollector<Chat> {
    override suspend fun emit(value: Chat) {
        // Refresh the chat list first, then report the new chat
        model.appSession.mainChatController.getAllChatsList({
            model.onChatCreated.produce(value)
        })
    }
}
