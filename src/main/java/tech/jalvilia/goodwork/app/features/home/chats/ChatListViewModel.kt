/*
 * Runs the chat list's server actions. Each call launches a coroutine in viewModelScope that
 * collects a repository flow for the session's current organization, then reports back through the
 * caller's callback. Loading permissions saves them to app preferences before its callback runs.
 * Deleting a chat shows progress around the request and handles server errors.
 */
package tech.jalvilia.goodwork.app.features.home.chats

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.params.GroupChannelListQueryParams

import java.util.Timer

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import timber.log.Timber

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.ChatsPermissions
import tech.jalvilia.goodwork.app.data.repositories.ChatRepository
import tech.jalvilia.goodwork.app.data.repositories.OrganizationRepo
import tech.jalvilia.goodwork.app.utils.getChatId
import tech.jalvilia.goodwork.app.utils.LiveGenericEvent

class ChatListViewModel(
    val context: Context,
    val appSession: AppSession,
    val organizationRepo: OrganizationRepo,
    val chatRepository: ChatRepository,
) : BaseViewModel() {

    var needToAutoUpdateChats = false

    var timer: Timer? = null

    val onLoadMoreChatsLoaded: LiveGenericEvent<MutableList<GroupChannel>> = LiveGenericEvent()

     var listQuery: GroupChannelListQuery = GroupChannel.createMyGroupChannelListQuery(GroupChannelListQueryParams())

    val PERIOD_FOR_UPDATE_ORG_SEC = 15

    fun getPermissionsAllChats(
        onSuccess: () -> Unit
    ) {
        viewModelScope.launch {
            // Organization and account ids may be null when the session has none, and they are
            // passed on unchanged.
            chatRepository.getPermissionsAllChats(appSession.currentOrganization?.id, appSession.currentOrganizationAccount?.id)
                .catch { e ->
                    Timber.d("createChat error ${e.message}")
                }
                .collect {
                    // Wraps the returned permissions in ChatsPermissions and saves them under a
                    // fixed preference key before onSuccess runs. Errors are only logged, so
                    // onSuccess is not called on failure.
                    val chatPermissions = ChatsPermissions()
                    chatPermissions.chatPermissions = it
                    appSession.appPrefs.saveForType("ARH_CHATS_PERMISSIONS", chatPermissions)
                    onSuccess()
                }
        }
    }

    fun deleteChat(
        groupChannel: GroupChannel,
        onSuccess: (chat: GroupChannel) -> Unit
    ) {
        viewModelScope.launch {
            // On failure, handleServerError reports the error and onSuccess is skipped.
            // hideProgress runs whether the request succeeds or fails.
            chatRepository.deleteChat(
                appSession.currentOrganization?.id, groupChannel.getChatId()
            )
                .onStart { showProgress() }
                .onCompletion { hideProgress() }
                .catch { e -> handleServerError(context, e) }
                .collect {
                    showSuccessToast(context.getString(R.string.chat_was_removed))
                    onSuccess(groupChannel)
                }
        }
    }
}
