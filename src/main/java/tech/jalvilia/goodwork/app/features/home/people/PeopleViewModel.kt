/*
 * Loads the current organization and its chat permissions for the people screen, caches both in
 * AppPrefs, and then loads the chat list through the session's chat controller. Cached session
 * data is published first so the screen can render without a spinner. A background timer may
 * reload the organization every 15 seconds while isNeedToAutoUpdatePeople is true. Chat creation
 * refreshes the chat list before emitting the new chat. On HTTP 422 it reloads the organization
 * and then emits the user through onNeedOpenChatAgain.
 */
package tech.jalvilia.goodwork.app.features.home.people

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Timer
import kotlin.concurrent.timer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import retrofit2.HttpException
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.Chat
import tech.jalvilia.goodwork.app.data.models.ChatsPermissions
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.repositories.ChatRepository
import tech.jalvilia.goodwork.app.data.repositories.OrganizationRepo
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.utils.LiveGenericEvent
import unnamed.CreateChatRequest

class PeopleViewModel(
    val context: Context,
    val appPrefs: AppPrefs,
    val appSession: AppSession,
    val organizationRepo: OrganizationRepo,
    val chatRepository: ChatRepository
) : BaseViewModel() {

    val isJoinedEmpty = MutableLiveData(false)
    val isOutstandingEmpty = MutableLiveData(false)
    val onChatCreated = LiveGenericEvent<Chat>()
    /**
     * Created lazily by the first getOrganization call and cancelled in onCleared.
     */
    var timer: Timer? = null
    /**
     * Seconds, multiplied by 1000 for both the initial delay and the period, so the first tick
     * comes at 15000 ms and later ticks every 15000 ms.
     */
    val PERIOD_FOR_UPDATE_ORG_SEC = 15
    /**
     * Read on the timer thread at every tick; a reload is posted only while it is true.
     */
    var isNeedToAutoUpdatePeople = false
    val onNeedOpenChatAgain = LiveGenericEvent<OrganizationUser>()

    fun getOrganization(
        isNeedShowProgressBar: Boolean = true,
        onSuccess: (() -> Unit)? = null
    ) {
        // The null check inside means only the first call arms the timer, and later calls reuse
        // it.
        setUpdateOrganizationIfNeeded()
        // Must run before the launch, because with cached data it publishes the organization,
        // starts the chat load and suppresses the spinner.
        val isLocalDataExist = checkIfLocalDataExist()
        viewModelScope.launch {
            organizationRepo.getOrganization(appSession.currentOrganization?.id)
                .map {
                    appPrefs.saveForType("ARG_CURRENT_ORGANIZATION", it)
                    // With a cache, the cached organization was already published, so only a cold
                    // load pushes the fetched one.
                    if (!isLocalDataExist) appSession.onOrganizationObtained.value = it
                }
                .flatMapMerge {
                    // The ids come from appSession rather than from the upstream value, because
                    // the map above emits Unit.
                    chatRepository.getPermissionsAllChats(
                        appSession.currentOrganization?.id, appSession.currentOrganizationAccount?.id
                    )
                }
                .onStart {
                    if (isNeedShowProgressBar && !isLocalDataExist) showProgress()
                }
                .onCompletion {
                    // onCompletion also fires on error or cancellation, so the spinner is hidden
                    // on every path.
                    hideProgress()
                }
                .catch {
                    // errors are ignored here
                }
                .collect {
                    val chatsPermissions = ChatsPermissions()
                    chatsPermissions.chatPermissions = it
                    appPrefs.saveForType("ARH_CHATS_PERMISSIONS", chatsPermissions)
                    // Runs without local data, because checkIfLocalDataExist already called
                    // getAllChats otherwise, and whenever an onSuccess waits for the chats.
                    if (!isLocalDataExist || onSuccess != null) getAllChats(onSuccess)
                }
        }
    }

    private fun getAllChats(onSuccess: (() -> Unit)? = null) {
        // Skips the request when chats are already loaded and no onSuccess waits for them.
        if (appSession.onAllChatLoaded.value.isNullOrEmpty() || onSuccess != null) {
            // The failure callback shows a toast and hides the progress that createChat or
            // getOrganization may have shown.
            appSession.mainChatController.getAllChatsList({
                onSuccess?.invoke()
            }, { msg ->
                context.showFailToast(msg)
                hideProgress()
            })
        }
    }


    private fun checkIfLocalDataExist(): Boolean {
        val currentOrganization = appSession.currentOrganization
        // Both the organization and the permissions must be cached; if either is missing, a full
        // load with a spinner follows.
        if (currentOrganization == null || appSession.chatPermissions == null) return false
        appSession.onOrganizationObtained.value = currentOrganization
        getAllChats()
        return true
    }

    private fun setUpdateOrganizationIfNeeded() {
        if (timer == null) {
            timer = timer(
                name = "timer",
                initialDelay = (1000 * PERIOD_FOR_UPDATE_ORG_SEC).toLong(),
                period = (1000 * PERIOD_FOR_UPDATE_ORG_SEC).toLong()
            ) {
                if (isNeedToAutoUpdatePeople) {
                    // The timer body runs on a background thread, so the reload is posted to the
                    // main thread, where LiveData values may be set; false skips the spinner.
                    Handler(Looper.getMainLooper()).post {
                        getOrganization(false)
                    }
                }
            }
        }
    }

    fun createChat(user: OrganizationUser, createChatRequest: CreateChatRequest) {
        viewModelScope.launch {
            chatRepository.createChat(appSession.currentOrganization?.id, createChatRequest)
                .onStart {
                    showProgress()
                }
                .catch {
                    // For 422, the organization is reloaded with an onSuccess, which forces
                    // getAllChats, and only then is the user emitted so the chat can be opened
                    // again.
                    if (it is HttpException && it.code() == 422) {
                        getOrganization {
                            onNeedOpenChatAgain.produce(user)
                        }
                    }
                    else {
                        hideProgress()
                        context.handleServerError(it)
                    }
                }
                .collect {
                    // The chat list is refreshed before the created chat is emitted and the
                    // progress is hidden.
                    appSession.mainChatController.getAllChatsList({
                        onChatCreated.produce(it)
                        hideProgress()
                    })
                }
        }
    }

    override fun onCleared() {
        // Stops the timer so that no reloads are posted after the ViewModel is cleared; nulling it
        // lets a new timer be created.
        timer?.cancel()
        timer = null
        super.onCleared()
    }


}
