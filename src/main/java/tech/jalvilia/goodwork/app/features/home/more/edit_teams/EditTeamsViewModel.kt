/*
 * Changes an organization's teams: each action sends a team change through TeamsRepo, then reloads
 * the organization through OrganizationRepo and stores the fresh copy in AppSession. All three
 * methods share one pipeline: progress is shown when collection starts and hidden when it ends,
 * errors go to handleServerError, and each reloaded organization is saved and followed by a chat
 * list refresh. Callers learn of success only through the optional onSuccess callback.
 */
package tech.jalvilia.goodwork.app.features.home.more.edit_teams

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.requests.UpdateTeamRequest
import tech.jalvilia.goodwork.app.data.repositories.OrganizationRepo
import tech.jalvilia.goodwork.app.data.repositories.TeamsRepo

class EditTeamsViewModel(
    val context: Context,
    val appSession: AppSession,
    val teamsRepo: TeamsRepo,
    val organizationRepo: OrganizationRepo
) : BaseViewModel() {

    /**
     * Starts false and is not written by any method of this class.
     */
    val isTeamsEmpty = MutableLiveData(false)

    fun updateTeam(
        organizationId: Int?,
        teamId: Int?,
        request: UpdateTeamRequest?,
        onSuccess: (() -> Unit)? = null
    ) {
        viewModelScope.launch {
            // flatMapMerge starts one organization fetch for each value the update emits.
            // onCompletion sits before catch, so progress is hidden before a failure is handled.
            // Exceptions thrown inside collect are not caught by catch.
            teamsRepo.updateTeam(organizationId, teamId, request)
                .flatMapMerge { organizationRepo.getOrganization(organizationId) }
                .onStart { showProgress() }
                .onCompletion { hideProgress() }
                .catch { handleServerError(context, it) }
                .collect {
                    // Runs once per reloaded organization, which is saved under this preference
                    // key and then published to observers of onOrganizationObtained.
                    appSession.appPrefs.saveForType("ARG_CURRENT_ORGANIZATION", it)
                    appSession.onOrganizationObtained.value = it
                    appSession.mainChatController.getAllChatsList()
                    showSuccessToast(context.getString(R.string.all_changes_are_saved))
                    onSuccess?.invoke()
                }
        }
    }

    fun createTeam(
        organizationId: Int?,
        request: UpdateTeamRequest?,
        onSuccess: (() -> Unit)? = null
    ) {
        viewModelScope.launch {
            // Same pipeline as updateTeam, but no team id is passed.
            teamsRepo.createTeam(organizationId, request)
                .flatMapMerge { organizationRepo.getOrganization(organizationId) }
                .onStart { showProgress() }
                .onCompletion { hideProgress() }
                .catch { handleServerError(context, it) }
                .collect {
                    appSession.appPrefs.saveForType("ARG_CURRENT_ORGANIZATION", it)
                    appSession.onOrganizationObtained.value = it
                    appSession.mainChatController.getAllChatsList()
                    showSuccessToast(context.getString(R.string.all_changes_are_saved))
                    onSuccess?.invoke()
                }
        }
    }

    fun deleteTeam(organizationId: Int?, teamId: Int?, onSuccess: (() -> Unit)?) {
        viewModelScope.launch {
            teamsRepo.deleteTeam(organizationId, teamId)
                .flatMapMerge { organizationRepo.getOrganization(organizationId) }
                .onStart { showProgress() }
                .onCompletion { hideProgress() }
                .catch { handleServerError(context, it) }
                .collect {
                    // Unlike the other two methods, this one does not set onOrganizationObtained,
                    // and onSuccess runs before the toast.
                    appSession.appPrefs.saveForType("ARG_CURRENT_ORGANIZATION", it)
                    appSession.mainChatController.getAllChatsList()
                    onSuccess?.invoke()
                    showSuccessToast(context.getString(R.string.all_changes_are_saved))
                }
        }
    }
}
