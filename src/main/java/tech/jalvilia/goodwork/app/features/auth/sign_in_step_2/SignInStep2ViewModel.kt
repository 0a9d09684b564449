/*
 * Runs the second sign-in step: it requests a code for the phone held in the session, confirms
 * that code, and picks the next screen. Both login calls build the phone from the session's
 * country code and number. They show progress while the repository flow runs and pass errors to
 * the shared server-error handler. Confirmation saves the returned app-level account. A lone
 * joined account then gets a session and fires the home event, and any other result sends a
 * navigation action instead. Session creation waits for the messaging token before it calls the
 * user repository.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_in_step_2

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.AccountStatus
import tech.jalvilia.goodwork.app.data.models.requests.LoginConfirmRequest
import tech.jalvilia.goodwork.app.data.models.requests.LoginRequest
import tech.jalvilia.goodwork.app.data.models.requests.UpdateSessionRequest
import tech.jalvilia.goodwork.app.data.repositories.AuthRepo
import tech.jalvilia.goodwork.app.data.repositories.UserRepo
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.utils.LiveEvent
import tech.jalvilia.goodwork.app.utils.getAndroidDeviceId
import tech.jalvilia.goodwork.app.utils.getDeviceUserAgent

import timber.log.Timber

class SignInStep2ViewModel(
    val context: Context,
    val appSession: AppSession,
    val appPrefs: AppPrefs,
    val authRepo: AuthRepo,
    val userRepo: UserRepo
) : BaseViewModel() {

    /**
     * One-shot event, fired only once a session has been created for a response holding exactly
     * one joined account.
     */
    val onStartHomeScreen = LiveEvent()

    fun login(onSuccess: () -> Unit) {
        viewModelScope.launch {
            val request = LoginRequest().apply {
                // The plus sign, country code and number are joined with no separator: code "1"
                // and number "5551234" give "+15551234".
                phone = "+${appSession.phoneNumberCountry?.code}${appSession.phoneNumber}"
            }
            authRepo.login(request)
                .onStart { showProgress() }
                .onCompletion { hideProgress() }
                .catch { handleServerError(context, it, true) }
                .collect {
                    // Runs for each emitted value; when the flow fails, catch hands the error to
                    // the handler and nothing is emitted, so the callback is skipped.
                    onSuccess()
                }
        }
    }

    fun loginConfirm(code: String) {
        viewModelScope.launch {
            val request = LoginConfirmRequest().apply {
                phone = "+${appSession.phoneNumberCountry?.code}${appSession.phoneNumber}"
                authCode = code
            }
            authRepo.loginConfirm(request)
                .onStart { showProgress() }
                .onCompletion { hideProgress() }
                .catch { handleServerError(context, it, true) }
                .collect { response ->
                    appPrefs.saveForType("ARG_CURRENT_ACCOUNT_APP_LEVEL", response)
                    Timber.d("loginConfirm collect response.accounts?.size "+response.accounts?.size)

                    // A single, joined account goes straight to the home screen
                    response.accounts?.let { accounts ->
                        if (
                            accounts.count { it.status?.id == AccountStatus.JOINED.toString().toInt() } == 1
                            && accounts.size == 1
                        ) {
                            // The guard above ensures the only account is joined, so this finds
                            // that same account.
                            val account = accounts.firstOrNull { it.status?.id == AccountStatus.JOINED.toString().toInt() }
                            // The organization is matched by id against the account's
                            // organizationId and is null when none matches.
                            val organization = response.organizations?.firstOrNull { it.id == account?.organizationId }
                            appPrefs.saveForType("ARG_CURRENT_ORGANIZATION", organization)
                            appPrefs.saveForType("ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL", account)
                            // The home event fires only after the session request emits, so a
                            // failed token fetch or session call leaves the user on this screen.
                            createSession {
                                onStartHomeScreen.produce()
                            }
                            // Leaves this collect pass so the fallback navigation below does not
                            // also run.
                            return@collect
                        }
                    }

                    // Reached with zero or several accounts, or one that is not joined; a null
                    // accounts list counts as false for both checks.
                    val accountInvited = response.accounts?.any { it.status?.id == AccountStatus.INVITED.toString().toInt() }
                        ?: false
                    val accountActive = response.accounts?.any { it.status?.id == AccountStatus.JOINED.toString().toInt() } ?: false

                    // One invited account, or two joined ones, lead to account selection; an empty
                    // list leads to sign-up.
                    if (accountInvited || accountActive) navigatorAction.produce(R.id.action_signInStep2Fragment_to_selectAccountFragment)
                    else navigatorAction.produce(R.id.action_signInStep2Fragment_to_signUpStep1Fragment)
                }
        }
    }

    /**
     * The token arrives through an asynchronous callback; on failure it is only logged, so
     * onSuccess never runs.
     */
    fun createSession(onSuccess: () -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.d("Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }
            val token = task.result
            Timber.d("Fetching FCM registration token succeeded")

            viewModelScope.launch {
                val accountId = appSession.getCurrentAppAccount()?.id
                val organizationId = appSession.getCurrentOrganizationAccount()?.id
                val request = UpdateSessionRequest().apply {
                    pushToken = token
                    deviceId = context.getAndroidDeviceId()
                    userAgent = context.getDeviceUserAgent()
                }
                // Unlike the login calls, this shows no progress and omits the handler's third
                // argument.
                userRepo.createSession(accountId, organizationId, request)
                    .catch { handleServerError(context, it) }
                    .collect { onSuccess() }
            }
        }
    }
}
