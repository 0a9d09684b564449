/*
 * Runs the home screen's startup work: registering the device for chat push notifications,
 * reporting the push token to the backend session, and uploading avatars chosen during sign-up.
 * Construction starts a poll every 3 seconds that refreshes the current organization account until
 * it carries a Sendbird token, then hands off to sendFCMToken. sendFCMToken connects to Sendbird,
 * fetches the Firebase token and registers it, retrying every 2 seconds until registration
 * succeeds. Alongside the poll, init sends the push token and device id to userRepo and starts the
 * avatar uploads, each saving server results into AppPrefs. The timer is shared state, cancelled
 * either by the poll itself or by onCleared.
 */
package tech.jalvilia.goodwork.app.features.home

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.sendbird.android.SendbirdChat
import com.sendbird.android.push.PushTokenRegistrationStatus
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.ActionMessage
import tech.jalvilia.goodwork.app.data.models.requests.UpdateSessionRequest
import tech.jalvilia.goodwork.app.data.repositories.ActionMessageRepo
import tech.jalvilia.goodwork.app.data.repositories.OrganizationRepo
import tech.jalvilia.goodwork.app.data.repositories.UserRepo
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.utils.LiveEvent
import tech.jalvilia.goodwork.app.utils.LiveGenericEvent
import tech.jalvilia.goodwork.app.utils.getAndroidDeviceId
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Context is used only for the Android device id and for handleServerError.
 */
class HomeViewModel(
    val context: Context,
    val appSession: AppSession,
    val organizationRepo: OrganizationRepo,
    val appPrefs: AppPrefs,
    val userRepo: UserRepo,
    val actionMessageRepo: ActionMessageRepo
) : BaseViewModel() {

    val onMyTasksLoaded = LiveGenericEvent<List<ActionMessage>>()

    /**
     * Kept as a field so that both the polling task and onCleared can cancel it.
     */
    var timer: Timer? = null

    init {
        // A java.util.Timer runs its tasks on its own background thread, not the main thread.
        timer = Timer("timer")
        // Polls until the organization account has a Sendbird token, then registers for push and stops
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                val handler = Handler(Looper.getMainLooper())
                // The post returns at once and the refresh it triggers runs asynchronously, so the
                // token check below does not wait for this tick's refresh.
                handler.post {
                    getCurrentOrganizationUserAccount()
                }
                Timber.d("appSession.getCurrentOrganizationAccount()?.sendbirdToken ${appSession.getCurrentOrganizationAccount()?.sendbirdToken}")
                // Example: the ticks at 0 s and 3 s see a null token, and a refresh then supplies
                // one; on the 6 s tick sendFCMToken runs and the timer is cancelled.
                if (appSession.getCurrentOrganizationAccount()?.sendbirdToken != null) {
                    sendFCMToken(appSession = appSession)
                    // Cancelling from inside the running task lets this run finish and prevents
                    // any further runs.
                    timer?.cancel()
                }
            }
        }, 0, 3000)

        // Both calls start immediately and do not wait for the Sendbird token poll.
        updateSession()
        uploadUserAvatarAndOrganisationAvatarIfNeeded()
    }

    override fun onCleared() {
        // Stops the poll if the view model is cleared before a token ever appeared.
        timer?.cancel()
        timer = null
        super.onCleared()
    }

    companion object {

        /**
         * Lives in the companion so it can be called with just an AppSession and needs no view
         * model. With no Sendbird token it does nothing, and a null account id is sent as an empty
         * string.
         */
        fun sendFCMToken(appSession: AppSession){
            if (appSession.getCurrentOrganizationAccount()?.sendbirdToken != null) {
                sendBirdConnect(
                    userId = appSession.getCurrentOrganizationAccount()?.id?.toString() ?: "",
                    sendbirdToken = appSession.getCurrentOrganizationAccount()?.sendbirdToken ?: "",
                    onSuccess = {
                        Timber.d("sendBirdConnect onSuccess ")
                        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                            if (!task.isSuccessful) {
                                Timber.d("Fetching FCM registration token failed", task.exception)
                                return@OnCompleteListener
                            }

                            // Get new FCM registration token
                            val token = task.result
                            Timber.d("Fetching FCM registration token $token")
                            // Any status other than SUCCESS, including a null one, restarts the
                            // whole sequence after 2000 ms: connect, fetch the token, register.
                            // This repeats until a registration succeeds.
                            SendbirdChat.registerPushToken(token) { status, e ->
                                Timber.d("registerPushTokenForCurrentUser  error ${e?.message}")
                                Timber.d("registerPushTokenForCurrentUser  status ${status?.name}")
                                if (status != PushTokenRegistrationStatus.SUCCESS) {
                                    // Handle push token registration failure.
                                    Handler().postDelayed({
                                        sendFCMToken(appSession)
                                    },2000)

                                }
                            }
                        })
                    },
                    onFail = {
                        Timber.d("sendFCMToken  onFail$it")
                    }
                )
            }

        }

        /**
         * Wraps SendbirdChat.connect so callers supply only the user id, the token and plain
         * callbacks.
         */
        fun sendBirdConnect(
            userId: String,
            sendbirdToken: String,
            onSuccess: () -> Unit,
            onFail: (message: String) -> Unit
        ) {
            SendbirdChat.connect(userId, sendbirdToken) { user, e ->
                Timber.d("sendBirdConnect userId $userId")
                Timber.d("sendBirdConnect sendbirdToken $sendbirdToken")
                if (e != null) {
                    Timber.d("SendBird.connect error ${e.message}")
                    onSuccess.invoke()
                } else {
                    onSuccess.invoke()
                }
            }
        }
    }


    /**
     * Fetches the organization-level account for the current organization and account ids and
     * saves it under the organization-level key. Errors are only logged, so a failed refresh
     * leaves the poll to try again on the next tick.
     */
    private fun getCurrentOrganizationUserAccount() {
        GlobalScope.launch {
            organizationRepo.getCurrentOrganizationUserAccount(
                appSession.getCurrentOrganizationAccount()?.organizationId,
                appSession.getCurrentOrganizationAccount()?.id
            )
                .catch {
                    Timber.d("updateAccountInOrganization error ${it.message}")
                }
                .collect {
                    appSession.appPrefs.saveForType("ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL", it)
                }
        }
    }

    /**
     * Each upload runs only if sign-up left that avatar pending. The two run in separate
     * coroutines and may overlap, each showing and hiding progress on its own.
     */
    fun uploadUserAvatarAndOrganisationAvatarIfNeeded() {
        if (appSession.signUpTempData.userAvatar != null) {
            viewModelScope.launch {
                organizationRepo.updateAccountAppLevel(
                    appSession.getCurrentOrganizationAccount()?.userId,
                    appSession.getCurrentOrganizationAccount()?.email,
                    appSession.getCurrentOrganizationAccount()?.name,
                    appSession.signUpTempData.userAvatar,
                    false
                )
                    .map {
                        // The pending avatar is cleared as soon as the update responds, so a later
                        // call does not upload it again.
                        appSession.signUpTempData.userAvatar = null
                        appPrefs.saveForType("ARG_CURRENT_ACCOUNT_APP_LEVEL", it)
                        // This stage emits the Unit returned by delay, which the next stage
                        // ignores. Trace: the update responds, the result is saved, there is a 2 s
                        // pause, then the org-level account is fetched and saved, and finally the
                        // organization is fetched, saved and published.
                        delay(2000)
                    }
                    .flatMapMerge {
                        organizationRepo.getCurrentOrganizationUserAccount(
                            appSession.getCurrentOrganizationAccount()?.organizationId,
                            appSession.getCurrentOrganizationAccount()?.id
                        )
                    }
                    .map {
                        appSession.appPrefs.saveForType("ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL", it)
                    }
                    .flatMapMerge {
                        organizationRepo.getOrganization(
                            appSession.getCurrentOrganization()?.id
                        )
                    }
                    .map {
                        appPrefs.saveForType("ARG_CURRENT_ORGANIZATION", it)
                        // viewModelScope collects on the main dispatcher, so this assignment
                        // happens on the main thread.
                        appSession.onOrganizationObtained.value = it
                    }
                    .onStart {
                        showProgress()
                    }
                    .onCompletion {
                        hideProgress()
                    }
                    .catch {
                        // Because catch comes after onCompletion, hideProgress runs before the
                        // error is handled. Any failure, whether in the network calls or in the
                        // save stages, ends the chain, so later fetches are skipped.
                        handleServerError(context, it)
                    }
                    .collect {
                    }
            }
        }
        if (appSession.signUpTempData.organizationAvatar != null) {
            viewModelScope.launch {
                organizationRepo.updateOrganization(
                    appSession.getCurrentOrganization()?.id,
                    appSession.getCurrentOrganization()?.name,
                    appSession.getCurrentOrganization()?.emailRequired,
                    appSession.signUpTempData.organizationAvatar
                )
                    .onStart {
                        showProgress()
                    }
                    .onCompletion {
                        hideProgress()
                    }
                    .catch {
                        handleServerError(context, it)
                    }
                    .collect {
                        // This is cleared only after a successful update; if the update fails, the
                        // avatar stays set and a later call of this method retries it.
                        appSession.signUpTempData.organizationAvatar = null
                        appSession.appPrefs.saveForType("ARG_CURRENT_ORGANIZATION", it)
                    }
            }
        }
    }


    /**
     * Sends the current Firebase push token and the device id to the backend session for the
     * current app and organization accounts.
     */
    fun updateSession() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.d("Fetching FCM registration token failed", task.exception)
                // If the token fetch fails, nothing is sent and nothing retries within this view
                // model.
                return@OnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result
            // The launch happens from the Firebase callback but inside viewModelScope, so the
            // request is cancelled if the view model is cleared first.
            viewModelScope.launch {
                userRepo.updateSession(
                    appSession.getCurrentAppAccount()?.id,
                    appSession.getCurrentOrganizationAccount()?.id,
                    UpdateSessionRequest().also {
                        it.pushToken = token
                        it.deviceId = context.getAndroidDeviceId()
                    })
                    .catch {
                        handleServerError(context, it)
                    }
                    .collect {
                    }
            }
        })
    }

}
