/*
 * Loads a group channel by URL through the Sendbird SDK and sends chat updates through the
 * repository, reporting results as one-shot events.
 */
package tech.jalvilia.goodwork.app.features.home.chats.edit_chat

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.sendbird.android.channel.GroupChannel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.repositories.ChatRepository
import tech.jalvilia.goodwork.app.utils.LiveEvent
import tech.jalvilia.goodwork.app.utils.LiveGenericEvent
import unnamed.CreateChatRequest

class EditChatViewModel(
    val context: Context,
    appSession: AppSession,
    val chatRepository: ChatRepository,
) : BaseViewModel() {

    val onChatLoaded = LiveGenericEvent<GroupChannel?>()
    val onChatUpdated = LiveEvent()


    fun getChatDetails(url: String?) {
        showProgress()
        // The callback's error is not read, so observers get the channel exactly as the SDK passes
        // it and must handle null.
        GroupChannel.getChannel(url?:"") { groupChannel, e ->
            onChatLoaded.produce(groupChannel)
            hideProgress()
        }
    }

    /**
     * onCompletion also runs after a failure, so progress is always hidden; onChatUpdated fires
     * once per emitted value, and the Chats list reloads with it.
     */
    fun updateChat(chatId: Int?, createChatRequest: CreateChatRequest) {
        viewModelScope.launch {
            // The current organization's id is read at call time and may be null.
            chatRepository.updateChat(appSession.getCurrentOrganization()?.id, chatId, createChatRequest)
                .onStart { showProgress() }
                .onCompletion { hideProgress() }
                .catch { handleServerError(context, it) }
                .collect {
                    onChatUpdated.produce()
                    appSession.onNeedUpdateChatList.produce()
                }
        }
    }


    /**
     * Holds the constructor's session as a property; updateChat reads it only when called, after
     * construction has finished.
     */
    val appSession = appSession

}
