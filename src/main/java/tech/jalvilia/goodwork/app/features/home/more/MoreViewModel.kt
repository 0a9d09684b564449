/*
 * Backs the "more" screen with a fixed version string, ownership state and coroutine actions in
 * viewModelScope: account deletion, ownership lookup and acceptance, organization refresh, and
 * logout. Each action collects a repo flow. Most wrap it with showProgress on start and
 * hideProgress on completion, send errors to handleServerError, and report success through a
 * LiveEvent or a callback. getOwnership stores its response, and acceptOwnership later reads it,
 * so acceptance needs an earlier getOwnership to send a real ownership id. getOrganization instead
 * reads the current organization synchronously from prefs.
 */
package tech.jalvilia.goodwork.app.features.home.more

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import retrofit2.HttpException

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse
import tech.jalvilia.goodwork.app.data.models.requests.DeleteAccountRequest
import tech.jalvilia.goodwork.app.data.models.requests.UpdateSessionRequest
import tech.jalvilia.goodwork.app.data.models.responses.GetOwnershipResponse
import tech.jalvilia.goodwork.app.data.repositories.OrganizationRepo
import tech.jalvilia.goodwork.app.data.repositories.OwnershipRepo
import tech.jalvilia.goodwork.app.data.repositories.UserRepo
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.utils.LiveEvent
import tech.jalvilia.goodwork.app.utils.getAndroidDeviceId
import tech.jalvilia.goodwork.app.utils.getDeviceUserAgent

import timber.log.Timber

class MoreViewModel(
    val appPrefs: AppPrefs, val context: Context,
    val appSession: AppSession,
    val userRepo: UserRepo,
    val ownershipRepo: OwnershipRepo,
    val organizationRepo: OrganizationRepo
) : BaseViewModel() {
    val version = MutableLiveData<String>().apply {
        value = "v2.31.1"
    }
    /**
     * Written only by getOwnership; acceptOwnership takes the id of its first data entry, so until
     * a response arrives that id is null.
     */
    var getOwnershipResponse: GetOwnershipResponse? = null
    val isCurrentUserOwnerOfCurrentOrganization = MutableLiveData<Boolean>()
    val isCurrentUserOwnerOfCurrentOrganizationOrAdmin = MutableLiveData<Boolean>()

    val onAccountDeleted = LiveEvent()
    fun deleteUser() {
        viewModelScope.launch {
            // Stays empty unless the user owns some organization; then it collects every
            // organization id from the current app account and skips null ids, e.g. ids 3, null, 7
            // give [3, 7].
            val organizations: ArrayList<Int> = arrayListOf()
            if (appSession.isCurrentUserIsOwnerOfAnyOrganizations()) {
                appSession.getCurrentAppAccount()?.organizations?.forEach {
                    it.id?.let { id -> organizations.add(id) }
                }
            }
            val userId = appSession.getCurrentOrganizationAccount()?.userId
            val deleteAccountRequest = DeleteAccountRequest()
            deleteAccountRequest.organizations = organizations
            // The progress indicator brackets the request, and success is signalled by producing
            // onAccountDeleted for each emitted response.
            userRepo.deleteUser(userId, deleteAccountRequest).onStart {
                showProgress()
            }.onCompletion {
                hideProgress()
            }.catch {
                handleServerError(context, it)
                return@catch
            }.collect { response ->
                onAccountDeleted.produce()
            }
        }
    }

    val onOwnershipReceived = LiveEvent()
    fun getOwnership() {
        viewModelScope.launch {
            val organizationId = appSession.currentOrganization?.id
            // Unlike the other calls this shows no progress, and a null current organization sends
            // a null id to the repo.
            ownershipRepo.getOwnership(organizationId).catch {
                handleServerError(context, it)
                return@catch
            }.collect { response ->
                getOwnershipResponse = response
                onOwnershipReceived.produce()
            }
        }
    }

    fun getOrganizations(onSuccess: () -> Unit) {
        viewModelScope.launch {
            organizationRepo.getOrganizations().onStart {
                showProgress()
            }.onCompletion {
                hideProgress()
            }.catch {
                handleServerError(context, it)
                return@catch
            }.collect {
                // Replaces the account's organization list with the fetched one and saves the
                // whole account under the app-level key, so later reads of the current account see
                // the new list; with no current account, saveForType receives null and onSuccess
                // still runs.
                val appAccount = appSession.getCurrentAppAccount()
                appAccount?.organizations = it
                appPrefs.saveForType("ARG_CURRENT_ACCOUNT_APP_LEVEL", appAccount)
                onSuccess()
            }
        }
    }

    val onOwnershipAccepted = LiveEvent()
    val onOwnershipNotValid = LiveEvent()
    fun acceptOwnership() {
        viewModelScope.launch {
            val organizationId = appSession.currentOrganization?.id
            // Only the first ownership record is accepted; the id is null if getOwnership has not
            // stored a response or its data list is empty.
            val ownershipId = getOwnershipResponse?.data?.firstOrNull()?.id
            ownershipRepo.acceptOwnership(organizationId, ownershipId).onStart {
                showProgress()
            }.onCompletion {
                hideProgress()
            }.catch {
                // A 404 here means the ownership is no longer valid: it fires onOwnershipNotValid
                // and shows the ownership_non_valid toast instead of the generic error handling.
                if (it is HttpException && it.code() == 404) {
                    onOwnershipNotValid.produce()
                    showFailToast(
                        context, context.getString(
                            R.string.ownership_non_valid
                        )
                    )
                } else {
                    handleServerError(context, it)
                }
            }.collect {
                onOwnershipAccepted.produce()
            }
        }
    }

    fun logout(onSuccess: () -> Unit) {
        viewModelScope.launch {
            // The session request names only this device, by its Android id and user agent.
            val deviceIds = arrayListOf(context.getAndroidDeviceId())
            val sessionRequest = UpdateSessionRequest()
            sessionRequest.deviceIds = deviceIds
            sessionRequest.userAgent = context.getDeviceUserAgent()
            userRepo.deleteSession(
                appSession.getCurrentAppAccount()?.id,
                appSession.getCurrentOrganizationAccount()?.id, sessionRequest
            ).flatMapMerge {
                appSession.logoutFlow()
            }.onStart {
                showProgress()
            }.onCompletion {
                hideProgress()
            }.catch {
                handleServerError(context, it)
                return@catch
            }.collect {
                onSuccess()
            }
        }
    }

    /**
     * Parses the stored current-organization JSON, returning null when the value is missing or
     * empty instead of parsing it.
     */
    fun getOrganization(): OrganizationResponse? {
        Timber.d("getForType key " + "ARG_CURRENT_ORGANIZATION")
        // Time the prefs read so slow main-thread access gets reported
        val startTime = System.currentTimeMillis()
        val json = appPrefs.getString(appPrefs.context, "ARG_CURRENT_ORGANIZATION") ?: ""
        val organization = if (json.isNotEmpty()) {
            Gson().fromJson(json, OrganizationResponse::class.java)
        } else {
            null
        }
        // The elapsed read time goes to logMainThreadAlert.
        appPrefs.logMainThreadAlert(System.currentTimeMillis() - startTime)
        return organization
    }
}
