/*
 * Fetches an organization invitation, then accepts it and stores the resulting user as the current
 * login. getInvitationData keeps the fetched invitation in getInvitationDataResponse, and
 * acceptInvitation and finishLogin later read the organization id, account id and token from that
 * field. This means the fetch must succeed before accepting, or the repository receives nulls.
 * Each request wraps its flow in the base class's progress show and hide calls, and success is
 * reported through optional onSuccess callbacks.
 */
package tech.jalvilia.goodwork.app.features.auth.invitation

import android.app.Activity
import android.content.Context
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.AppUser
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.repositories.InvitationRepo
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.utils.LiveEvent
import tech.jalvilia.goodwork.app.utils.getAndroidDeviceId
import tech.jalvilia.goodwork.app.utils.getDeviceUserAgent
import timber.log.Timber

class InvitationViewModel(
    val context: Context,
    val appPrefs: AppPrefs,
    val appSession: AppSession,
    val invitationRepo: InvitationRepo,
) : BaseViewModel() {

    /**
     * Set only by a successful getInvitationData; until then, acceptInvitation passes null
     * organization, account and token, and finishLogin matches nothing.
     */
    var getInvitationDataResponse: OrganizationUser? = null
    /**
     * Produced whenever the invitation fetch fails.
     */
    var onInvitationAlreadyAccepted = LiveEvent()

    fun getInvitationData(
        organization: Int?,
        account: Int?,
        invitationToken: String?,
        onSuccess: (() -> Unit)? = null,
    ) {
        viewModelScope.launch {
            invitationRepo.getInvitationData(organization, account, invitationToken)
                .onStart { this@InvitationViewModel.showProgress() }
                .onCompletion { this@InvitationViewModel.hideProgress() }
                .catch {
                    // Every exception from the fetch flow lands here, whatever its cause, so
                    // onSuccess is not invoked and the stored invitation keeps its previous value.
                    onInvitationAlreadyAccepted.produce()
                }
                .collect {
                    getInvitationDataResponse = it
                    onSuccess?.invoke()
                }
        }
    }

    fun acceptInvitation(
        isFromAuth: Boolean?,
        activity: Activity?,
        email: String,
        avatarFile: DocumentFile?,
        onSuccess: (() -> Unit)? = null,
    ) {
        viewModelScope.launch {
            // If the invitation was never fetched, these three values are all null.
            val organization = getInvitationDataResponse?.organizationId
            val account = getInvitationDataResponse?.id
            val invitationToken = getInvitationDataResponse?.invitationData?.token
            // Device id, user agent and the content resolver are passed with the optional avatar
            // file.
            val deviceId = context.getAndroidDeviceId()
            val deviceUserAgent = context.getDeviceUserAgent()
            val contentResolver = context.contentResolver

            invitationRepo.acceptInvitation(
                organization,
                account,
                invitationToken,
                email,
                deviceId,
                deviceUserAgent,
                contentResolver,
                avatarFile
            )
                .onStart { this@InvitationViewModel.showProgress() }
                .onCompletion { this@InvitationViewModel.hideProgress() }
                .catch { this@InvitationViewModel.handleServerError(context, it) }
                .collect {
                    Timber.d("collect")
                    // A null isFromAuth is treated like false, so that case clears the session
                    // first.
                    if (isFromAuth == true) {
                        finishLogin(it) {
                            onSuccess?.invoke()
                        }
                    } else {
                        // Not coming from auth: clear the current session before storing the new user
                        Timber.d("logout")
                        appSession.clearData()
                        finishLogin(it) {
                            Timber.d("finishLogin onSuccess")
                            onSuccess?.invoke()
                        }
                    }
                }
        }
    }

    /**
     * Saves the user, then the account and organization matching the invitation's organization.
     * For example, with organizationId 7, the first account whose organizationId is 7 and the
     * first organization whose id is 7 are stored. If nothing matches or a list is null, null is
     * passed to saveForType.
     */
    fun finishLogin(
        response: AppUser,
        onSuccess: (() -> Unit)? = null
    ) {
        appPrefs.saveForType(
            "ARG_CURRENT_ACCOUNT_APP_LEVEL",
            response
        )
        appPrefs.saveForType(
            "ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL",
            response
                .accounts
                ?.firstOrNull {
                    it.organizationId == getInvitationDataResponse?.organizationId
                }
        )
        appPrefs.saveForType(
            "ARG_CURRENT_ORGANIZATION",
            response
                .organizations
                ?.firstOrNull {
                    it.id == getInvitationDataResponse?.organizationId
                }
        )
        // Runs synchronously after all three saves are issued.
        onSuccess?.invoke()
    }
}
