/*
 * Creates a chat for the session's current organization, then refreshes the stored permissions for
 * all chats. createChat runs one flow in viewModelScope: the created chat is kept aside, the
 * permissions fetch follows, and the collector saves the permissions before it emits the chat
 * through onChatCreated. Progress display wraps the chain, and errors go to handleServerError.
 */
package tech.jalvilia.goodwork.app.features.home.chats.new_chat

import android.content.Context

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.Chat
import tech.jalvilia.goodwork.app.data.models.ChatsPermissions
import tech.jalvilia.goodwork.app.data.models.responses.GetChatListResponse
import tech.jalvilia.goodwork.app.data.repositories.ChatRepository
import tech.jalvilia.goodwork.app.utils.LiveGenericEvent

import timber.log.Timber

import unnamed.CreateChatRequest

class NewChatViewModel(val context: Context,
                       val appSession: AppSession,
                       val chatRepository: ChatRepository) : BaseViewModel() {
    val onChatLoaded: LiveGenericEvent<GetChatListResponse> = LiveGenericEvent()
    val onChatCreated: LiveGenericEvent<Chat?> = LiveGenericEvent()

    fun createChat(createChatRequest: CreateChatRequest)
    {
        Timber.d("createChat")
        // Set by the map step so the chat is still available after the flow switches to
        // permissions; it stays null if creation emits nothing.
        var chat: Chat? = null
        viewModelScope.launch {
            chatRepository.createChat(appSession.currentOrganization?.id, createChatRequest)
                .map {
                    chat = it
                }
                // Once the chat is created, reload the permissions for all chats
                .flatMapMerge {
                    chatRepository.getPermissionsAllChats(appSession.currentOrganization?.id, appSession.currentOrganizationAccount?.id)
                }
                .onStart {
                    showProgress()
                }
                .onCompletion {
                    hideProgress()
                }
                .catch {
                    Timber.d("createChat error ${it.message}")
                    handleServerError(context, it, true)
                }.collect {
                    val allChatsPermissions = ChatsPermissions()
                    allChatsPermissions.chatPermissions = it
                    // Saved before onChatCreated fires, so observers of the new chat read
                    // refreshed permissions.
                    appSession.appPrefs.saveForType("ARH_CHATS_PERMISSIONS", allChatsPermissions)
                    onChatCreated.produce(chat)
                }
        }
    }
}
