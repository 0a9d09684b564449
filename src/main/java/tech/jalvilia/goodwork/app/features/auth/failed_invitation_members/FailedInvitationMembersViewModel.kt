/*
 * Removes an account from an organization through the repository and tells the screen through an
 * integer event carrying the account id. The progress indicator is shown when the flow starts and
 * hidden when it finishes, whether it succeeds or fails. Errors go to handleServerError with the
 * stored context.
 */
package tech.jalvilia.goodwork.app.features.auth.failed_invitation_members

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.repositories.OrganizationRepo
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.utils.IntLiveEvent

class FailedInvitationMembersViewModel(
    val context: Context,
    val appPrefs: AppPrefs,
    val organizationRepo: OrganizationRepo
) : BaseViewModel() {

    /**
     * Fires once for each value the removal flow emits.
     */
    val onContactRemoved = IntLiveEvent()

    fun removeAccountFromOrganization(organizationId: Int?, accountId: Int?) {
        viewModelScope.launch {
            organizationRepo
                .removeAccountFromOrganization(organizationId, accountId)
                .onStart { showProgress() }
                .onCompletion { hideProgress() }
                .catch { e ->
                    handleServerError(context, e)
                }
                .collect {
                    // A null accountId is reported as 0.
                    onContactRemoved.produce(accountId ?: 0)
                }
        }
    }

}
