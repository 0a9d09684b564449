/*
 * Sends a phone login request built from the session's chosen country code and phone number, then
 * fires a one-shot event when the repo's flow emits. A progress indicator is shown when the flow
 * starts and hidden when it ends, and errors go to handleServerError.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_in

import android.content.Context

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.requests.LoginRequest
import tech.jalvilia.goodwork.app.data.repositories.AuthRepo
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.utils.LiveEvent

import timber.log.Timber

class SignInViewModel(val context: Context,val appSession: AppSession, val appPrefs : AppPrefs, val authRepo: AuthRepo) : BaseViewModel(){

    val onCodeSent = LiveEvent()

    fun login() {
        Timber.d("login")
        viewModelScope
            .launch {
                val request = LoginRequest()
                // The string is "+", then the country code, then the number with no separator, so
                // code "1" and number "5551234" give "+15551234".
                request.phone ="+${appSession.phoneNumberCountry?.code}${appSession.phoneNumber}"
                authRepo.login(request)
                    .onStart { showProgress() }
                    .onCompletion { hideProgress() }
                    .catch { e -> handleServerError(context, e, true) }
                    .collect { onCodeSent.produce() }
            }
    }
}
