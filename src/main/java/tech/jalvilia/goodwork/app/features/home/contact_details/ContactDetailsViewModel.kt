/*
 * Runs the account, invitation, role and invite-type operations behind the contact details screen.
 * Each public method launches a coroutine in viewModelScope and starts from one repository Flow.
 * Follow-up flows are chained with flatMapMerge and map, and progress goes to matching Started,
 * Completed and Failed hooks. Most calls read the organization id from
 * appSession.currentOrganization at call time, so with no current organization the repositories
 * receive null. All work is cancelled with viewModelScope.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.models.requests.PutLocationsToAccountRoleRequest
import tech.jalvilia.goodwork.app.data.models.requests.UpdateAcountRequest
import tech.jalvilia.goodwork.app.data.repositories.AccountTypesRepo
import tech.jalvilia.goodwork.app.data.repositories.AccountsRolesRepo
import tech.jalvilia.goodwork.app.data.repositories.InvitationRepo
import tech.jalvilia.goodwork.app.data.repositories.OrganisationLocationsRepo
import tech.jalvilia.goodwork.app.data.repositories.OrganisationRolesRepo
import tech.jalvilia.goodwork.app.data.repositories.OrganizationRepo
import tech.jalvilia.goodwork.app.data.repositories.TeamsRepo
import tech.jalvilia.goodwork.app.data.repositories.UserRepo
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs

/**
 * Dependencies come in through the constructor as public properties, and this class declares no
 * mutable fields of its own, so every operation is independent of earlier calls.
 */
class ContactDetailsViewModel(
    val context: Context,
    val appPrefs: AppPrefs,
    val appSession: AppSession,
    val organizationRepo: OrganizationRepo,
    val invitationRepo: InvitationRepo,
    val accountsRolesRepo: AccountsRolesRepo,
    val organisationRolesRepo: OrganisationRolesRepo,
    val organisationLocationsRepo: OrganisationLocationsRepo,
    val teamsRepo: TeamsRepo,
    val userRepo: UserRepo,
    val accountTypesRepo: AccountTypesRepo
) : BaseViewModel() {

    fun removeAccountFromOrganization(
        organizationId: Int?,
        accountId: Int?,
        onSuccess: () -> Unit
    ) {
        viewModelScope.launch {
            // Each removal result is replaced by the flow from removeAccountResult for the same
            // organization, so the values collected come from that flow and not from the removal
            // response.
            organizationRepo.removeAccountFromOrganization(
                organizationId = organizationId,
                accountId = accountId
            ).flatMapMerge {
                removeAccountResult(organizationId)
            }.onStart {
                removeAccountStarted()
            }.onCompletion {
                // onCompletion runs on success and on failure, receiving null or the cause.
                // Because catch sits below it, a failure reaches the Completed hook before the
                // Failed hook.
                removeAccountCompleted(it)
            }.catch {
                removeAccountFailed(it)
            }.collect {
                removeAccountCollected(it, onSuccess)
            }
        }
    }

    fun updateAccountInOrganization(
        account: Int?,
        request: UpdateAcountRequest?,
        teams: ArrayList<Int>,
        onSuccess: ((OrganizationUser) -> Unit)? = null
    ) {

        // Holds the updated user until the whole chain has finished
        lateinit var user: OrganizationUser
        viewModelScope.launch {
            organizationRepo.updateAccountInOrganization(
                organizationId = appSession.currentOrganization?.id,
                accountId = account,
                request = request,
            ).flatMapMerge {
                // Later stages only see team and mapping results, so the user must be captured
                // here. The collect below cannot run before this assignment, because every later
                // stage is derived from this flatMapMerge.
                user = it
                updatedUserFlow(it)
            }.map {
                updatedUserResult(it, user)
            }.flatMapMerge {
                // The incoming value is ignored; the teams update uses the account id and the
                // teams list captured by the call, and an empty list is passed on unchanged.
                updateAccountTeams(
                    accountId = account,
                    teams = teams
                )
            }.flatMapMerge {
                updateAccountAfterTeams()
            }.map {
                mappedUpdateFlow(it)
            }.onStart {
                updateAccountStarted()
            }.onCompletion {
                updateAccountCompleted(it)
            }.catch {
                updateAccountFailed(it)
            }.collect {
                // The callback receives the user saved from the first step rather than the final
                // mapped value. It runs once for each value that reaches collect.
                onSuccess?.invoke(user)
            }

        }
    }

    /**
     * Unlike the other operations, there is no follow-up flow, so each OrganizationUser emitted by
     * the invitation call goes straight to onSuccess.
     */
    fun sendInvitationData(accountId: Int?, onSuccess: (OrganizationUser) -> Unit) {
        viewModelScope.launch {
            invitationRepo.sendInvitationData(
                organization = appSession.currentOrganization?.id,
                account = accountId
            ).onStart {
                invitationStarted()
            }.onCompletion {
                invitationCompleted(it)
            }.catch {
                invitationFailed(it)
            }.collect {
                onSuccess(it)
            }
        }
    }

    fun getOrganisationRolesAndLocations(accountId: Int?) {
        viewModelScope.launch {
            // Roles are loaded first, then locations for the account, and each stage passes
            // through its mapping step. The empty collect only drives the chain, and values
            // reaching it are discarded.
            organisationRolesRepo.getOrganisationRoles(appSession.currentOrganization?.id)
                .map { mappedRolesFlow(it) }
                .flatMapMerge { rolesResult() }
                .map { mappedLocationsFlow(it) }
                .flatMapMerge { locationsResult(accountId = accountId) }
                .map { mappedRoleLocationsFlow(it) }
                .onStart {
                    rolesStarted()
                }.onCompletion {
                    rolesCompleted(it)
                }.catch {
                    rolesFailed(it)
                }.collect { }
        }
    }

    fun assignRoleToAccount(
        request: PutLocationsToAccountRoleRequest, accountId: Int?,
        onSuccess: () -> Unit
    ) {
        viewModelScope.launch {

            // After assignment, the account's role data is fetched again through assignRoleResult
            // and mapped. The collect hands the value, onSuccess and this view model to
            // assignRoleCollected.
            accountsRolesRepo.assignRoleToAccount(
                organisation = appSession.currentOrganization?.id,
                account = accountId,
                request = request
            ).flatMapMerge { assignRoleResult(accountId = accountId) }
                .map { mappedAssignFlow(it) }
                .onStart {
                    assignRoleStarted()
                }.onCompletion {
                    assignRoleCompleted(it)
                }.catch {
                    assignRoleFailed(it)
                }.collect {
                    assignRoleCollected(it, onSuccess, this@ContactDetailsViewModel)
                }
        }
    }

    fun deleteRoleFromAccount(role: Int?, accountId: Int?) {
        viewModelScope.launch {
            // There is no callback, so the caller learns the outcome only through the deleteRole
            // hooks and mappedDeleteFlow.
            accountsRolesRepo.deleteRoleFromAccount(
                organisation = appSession.currentOrganization?.id,
                account = accountId,
                role = role
            ).flatMapMerge { deleteRoleResult(accountId) }
                .map { mappedDeleteFlow(it) }
                .onStart {
                    deleteRoleStarted()
                }.onCompletion {
                    deleteRoleCompleted(it)
                }.catch {
                    deleteRoleFailed(it)
                }.collect { }

        }
    }

    fun updateLocationsToRoleToAccount(
        role: Int?,
        request: PutLocationsToAccountRoleRequest,
        accountId: Int?, onSuccess: () -> Unit
    ) {
        viewModelScope.launch {
            // Same pattern as role assignment: update, then refetch for the account, map, and pass
            // the value with this view model and onSuccess to updateLocationsCollected.
            accountsRolesRepo.updateLocationsToRoleToAccount(
                organisation = appSession.currentOrganization?.id,
                account = accountId,
                role = role,
                request = request
            ).flatMapMerge { updateLocationsResult(accountId = accountId) }
                .map { mappedUpdateLocationsFlow(it) }
                .onStart {
                    updateLocationsStarted()
                }.onCompletion {
                    updateLocationsCompleted(it)
                }.catch {
                    updateLocationsFailed(it)
                }.collect {
                    updateLocationsCollected(
                        it, this@ContactDetailsViewModel,
                        onSuccess
                    )
                }
        }
    }

    fun getAccountInfo(organizationUser: OrganizationUser?, onSuccess: (OrganizationUser) -> Unit) {
        viewModelScope.launch {
            accountTypesRepo.getAccountInviteTypes()
                .map { mappedInviteTypesFlow(it) }
                .flatMapMerge { inviteTypesResult() }
                .onStart {
                    inviteTypesStarted()
                }.onCompletion {
                    inviteTypesCompleted(it)
                }.catch {
                    inviteTypesFailed(it)
                }.collect {
                    // The user passed in is returned unchanged, once per value from
                    // inviteTypesResult, and never when organizationUser is null. The invite type
                    // values themselves are not passed to the callback.
                    organizationUser?.let { user -> onSuccess(user) }
                }
        }
    }
}
