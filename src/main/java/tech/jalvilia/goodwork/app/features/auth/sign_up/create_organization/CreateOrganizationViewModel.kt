/*
 * Finishes sign-up by sending the data gathered in earlier steps, kept in appSession, together
 * with device details, to create an organization, then stores the response in appPrefs. It also
 * loads the allowed countries and the invite account types into appSession, and registers a
 * push-token session for the current account. Every request is wrapped in the same progress and
 * server-error handling. Results reach the UI through one-shot events or onSuccess callbacks.
 * createSession reads the current account ids from appSession, so those ids must be set before it
 * runs.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.Session
import tech.jalvilia.goodwork.app.data.models.requests.UpdateSessionRequest
import tech.jalvilia.goodwork.app.data.models.requests.WizardRequest
import tech.jalvilia.goodwork.app.data.models.responses.GetAllowedCountriesdResponse
import tech.jalvilia.goodwork.app.data.repositories.AccountTypesRepo
import tech.jalvilia.goodwork.app.data.repositories.AuthRepo
import tech.jalvilia.goodwork.app.data.repositories.UserRepo
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.utils.IntLiveEvent
import tech.jalvilia.goodwork.app.utils.LiveEvent
import tech.jalvilia.goodwork.app.utils.getAndroidDeviceId
import tech.jalvilia.goodwork.app.utils.getDeviceUserAgent
import timber.log.Timber

class CreateOrganizationViewModel(
    val context: Context,
    val appPrefs: AppPrefs,
    val appSession: AppSession,
    val authRepo: AuthRepo,
    val userRepo: UserRepo,
    val accountTypesRepo: AccountTypesRepo
) : BaseViewModel() {

    var getAllowedCountriesdResponse: GetAllowedCountriesdResponse? = null

    /**
     * Both start as an empty invite list, and nothing in this class changes them.
     */
    val isInvitesListEmpty = MutableLiveData(true)

    val invitesCount = MutableLiveData(0)

    /**
     * The success event carries the new organization id, or 0 when the response has no
     * organization or id.
     */
    val onOrganizationCreatedSuccess = IntLiveEvent()
    val onOrganizationCreatedFailure = LiveEvent()

    /**
     * Function to create organization
     */
    fun createOrganization() {
        viewModelScope.launch {
            // Each part is copied as it stands from appSession.signUpTempData, so unset parts stay
            // null in the request.
            val wizardRequest = WizardRequest()
            wizardRequest.user = appSession.signUpTempData.user
            wizardRequest.organizationRequest = appSession.signUpTempData.organization
            wizardRequest.invitations = appSession.signUpTempData.invitesContacts
            wizardRequest.teams = appSession.signUpTempData.teams

            val session = Session()
            session.deviceId = context.getAndroidDeviceId()
            session.userAgent = context.getDeviceUserAgent()
            wizardRequest.session = session

            // onStart and onCompletion bracket the request, so the progress indicator is hidden on
            // success and on error. catch only handles upstream errors, so an exception thrown
            // inside collect does not reach handleServerError.
            authRepo.createOrganization(wizardRequest)
                .onStart { showProgress() }
                .onCompletion { hideProgress() }
                .catch { throwable -> context.handleServerError(throwable) }
                .collect {
                    // All four values are saved before the failure check, so a response that ends
                    // in the failure event is still stored. The organization-level account is the
                    // owner of the returned organization.
                    appPrefs.saveForType("ARG_CURRENT_ACCOUNT_APP_LEVEL", it.user)
                    appPrefs.saveForType("ARG_WIZARD_RESPONSE", it)
                    appPrefs.saveForType("ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL", it.organization?.owner)
                    appPrefs.saveForType("ARG_CURRENT_ORGANIZATION", it.organization)

                    // an invited employee with invalid health data means the creation failed
                    if (it.organization?.employees?.invited?.any { invite -> invite.health?.isValid == false } == true){
                        onOrganizationCreatedFailure.produce()
                    }else{
                        // For example, a valid response with organization id 42 emits 42.
                        onOrganizationCreatedSuccess.produce(it.organization?.id ?: 0)
                    }
                }
        }
    }

    fun getInfoForAddContactCountries(
        onSuccess: () -> Unit
    ) {
        viewModelScope.launch {
            // map stores the countries and emits Unit, which flatMapMerge ignores before fetching
            // the invite types. collect therefore sees only the account types. If either request
            // fails, handleServerError is called and onSuccess is not.
            authRepo.getAllowedCountries()
                .map { appSession.getAllowedCountriesdResponse = it }
                .flatMapMerge { accountTypesRepo.getAccountInviteTypes() }
                .onStart { showProgress() }
                .onCompletion { hideProgress() }
                .catch { throwable -> context.handleServerError(throwable) }
                .collect {
                    // Clearing first replaces the list, so calling this again does not duplicate
                    // entries.
                    appSession.accountTypes.clear()
                    appSession.accountTypes.addAll(it)
                    onSuccess()
                }
        }
    }


    fun createSession(onSuccess: () -> Unit) {
        // The token is fetched asynchronously. If that fetch fails, only a debug log is written:
        // onSuccess is never called and no progress is shown.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.d("Fetching FCM registration token failed", task.exception)
                return@OnCompleteListener
            }
            val token = task.result
            Timber.d("Fetching FCM registration token succeeded")

            viewModelScope.launch {
                // Either id is null when no current account is set, and it is passed to the
                // repository as it is.
                val userId = appSession.currentAppAccount?.id
                val orgId = appSession.currentOrganizationAccount?.id

                val req = UpdateSessionRequest()
                req.pushToken = token
                req.deviceId = context.getAndroidDeviceId()
                req.userAgent = context.getDeviceUserAgent()
                userRepo.createSession(userId, orgId,req)
                    .onStart { showProgress() }
                    .onCompletion { hideProgress() }
                    .catch { throwable -> context.handleServerError(throwable) }
                    .collect {
                        onSuccess()
                    }
            }
        })
    }
}
