/*
 * Registers this device's session with the server once a Firebase Cloud Messaging token is ready,
 * then runs a callback from the caller. createSession asks FirebaseMessaging for the token without
 * waiting for it. When the token arrives, it starts a coroutine in viewModelScope. The coroutine
 * reads account ids from AppSession, builds an UpdateSessionRequest and collects the UserRepo
 * flow, showing progress while the request runs. Server errors go to handleServerError.
 */
package tech.jalvilia.goodwork.app.features.auth.select_account_screen

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.requests.UpdateSessionRequest
import tech.jalvilia.goodwork.app.data.repositories.UserRepo
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.utils.getAndroidDeviceId
import tech.jalvilia.goodwork.app.utils.getDeviceUserAgent
import timber.log.Timber

class SelectAccountViewModel(
    val context: Context,
    val appSession: AppSession,
    val appPrefs: AppPrefs,
    val userRepo: UserRepo,
) : BaseViewModel() {
    //create session, then call onSuccess
    fun createSession(onSuccess: () -> Unit) {
        // getToken returns a Task and the listener runs only after it completes, so createSession
        // returns before any request is sent.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.d("Fetching FCM registration token failed", task.exception)
                // If the token fetch fails, nothing is sent and onSuccess is never called; the
                // failure is only logged.
                return@addOnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result
            Timber.d("Fetching FCM registration token $token")

            //collect
            viewModelScope.launch {
                //identifiers
                val userId = appSession.currentAppAccount?.id
                // Either id is null when AppSession has no matching account, and it is passed on
                // unchanged.
                val organizationUserId = appSession.currentOrganizationAccount?.id

                //request
                val request = UpdateSessionRequest().also {
                    it.pushToken = token
                    it.deviceId = context.getAndroidDeviceId()
                    it.userAgent = context.getDeviceUserAgent()
                }

                //create
                userRepo.createSession(userId, organizationUserId, request)
                    .onStart { showProgress() }
                    .onCompletion { hideProgress() }
                    .catch { handleServerError(context, it) }
                    .collect {
                        //update is done
                        onSuccess()
                    }
            }
        }
    }
}
