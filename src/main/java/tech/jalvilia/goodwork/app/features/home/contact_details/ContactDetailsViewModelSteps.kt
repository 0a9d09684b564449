/*
 * Gives ContactDetailsViewModel short extension entries for each step of its flows: the source,
 * started, completed, failed and the value collector. The flows are account removal, user and team
 * updates, invitations, loading roles and locations, assigning and deleting roles, updating
 * locations and loading invite types. Most steps build a new step object bound to the view model
 * and call it at once, so no state is kept between calls. A few call the view model's own helpers
 * or repository directly.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlin.jvm.internal.Ref
import tech.jalvilia.goodwork.app.data.AccountRole
import tech.jalvilia.goodwork.app.data.OrganisationLocation
import tech.jalvilia.goodwork.app.data.models.AccountType
import tech.jalvilia.goodwork.app.data.models.OrganisationRole
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse
import tech.jalvilia.goodwork.app.data.models.OrganizationUser

// The steps of ContactDetailsViewModel's flows, each handing over to its step class.

internal fun ContactDetailsViewModel.removeAccountResult(organizationId: Int?) =
    RemoveAccountFetchOrganization(this, organizationId)()
/**
 * Paired with removeAccountCompleted: progress shows at the start and hides at completion whether
 * or not e is set.
 */
internal fun ContactDetailsViewModel.removeAccountStarted() = RemoveAccountShowProgress(this)()
internal fun ContactDetailsViewModel.removeAccountCompleted(e: Throwable?) = RemoveAccountHideProgress(this)(e)
/**
 * Failures go to the view model's server error handler together with its context.
 */
internal fun ContactDetailsViewModel.removeAccountFailed(e: Throwable) = RemoveAccountErrorHandler(this)(e)
/**
 * onSuccess fires only after the reloaded organization has been stored and published.
 */
internal suspend fun ContactDetailsViewModel.removeAccountCollected(value: OrganizationResponse, onSuccess: () -> Unit) =
    RemoveAccountSuccessCollector(this, onSuccess).emit(value)

/**
 * A new empty Ref.ObjectRef, a mutable box, is handed to the step class; nothing here reads it.
 */
internal fun ContactDetailsViewModel.updatedUserFlow(user: OrganizationUser) =
    UpdateAccountFetchOrganization(Ref.ObjectRef(), this)(user)
/**
 * Here the box is already filled with user, so the collector receives the user with the
 * organization. IgnoreUnitCollector is passed as the downstream.
 */
internal suspend fun ContactDetailsViewModel.updatedUserResult(value: OrganizationResponse, user: OrganizationUser) =
    SaveAndLogOrganizationCollector(IgnoreUnitCollector, this, Ref.ObjectRef<OrganizationUser>().apply { element = user }).emit(value)
internal fun ContactDetailsViewModel.updateAccountTeams(accountId: Int?, teams: ArrayList<Int>) =
    UpdateAccountTeamsSender(this, accountId, teams)()
/**
 * After the teams are sent, the organization is reloaded by the session's current organization id.
 * A missing organization passes null.
 */
internal fun ContactDetailsViewModel.updateAccountAfterTeams() = organizationRepo.getOrganization(appSession.currentOrganization?.id)
internal suspend fun ContactDetailsViewModel.mappedUpdateFlow(value: OrganizationResponse) =
    SaveOrganizationCollector(IgnoreUnitCollector, this).emit(value)
/**
 * The update flow uses the view model's own progress helpers; completion ignores e.
 */
internal fun ContactDetailsViewModel.updateAccountStarted() = showProgressOnStart()
internal fun ContactDetailsViewModel.updateAccountCompleted(e: Throwable?) = hideProgressOnCompletion()
/**
 * Failures are handled by a step class with IgnoreUnitCollector, unlike the plain handlers of the
 * removal and invitation flows.
 */
internal suspend fun ContactDetailsViewModel.updateAccountFailed(e: Throwable) = HandleUpdateAccountError(this)(IgnoreUnitCollector, e)

internal fun ContactDetailsViewModel.invitationStarted() = SendInvitationShowProgress(this)()
internal fun ContactDetailsViewModel.invitationCompleted(e: Throwable?) = SendInvitationHideProgress(this)(e)
internal fun ContactDetailsViewModel.invitationFailed(e: Throwable) = SendInvitationErrorHandler(this)(e)

internal suspend fun ContactDetailsViewModel.mappedRolesFlow(value: ArrayList<OrganisationRole>) =
    RolesCollector<OrganisationRole>(IgnoreUnitCollector, this).emit(value)
/**
 * Hands off to LocationsLoader with Unit as input.
 */
internal fun ContactDetailsViewModel.rolesResult() = LocationsLoader(this)(Unit)
internal suspend fun ContactDetailsViewModel.mappedLocationsFlow(value: ArrayList<OrganisationLocation>) =
    LocationsCollector<OrganisationLocation>(IgnoreUnitCollector, this).emit(value)
/**
 * Hands off to FetchAccountRoles for the given account with Unit as input.
 */
internal suspend fun ContactDetailsViewModel.locationsResult(accountId: Int?) = FetchAccountRoles(this, accountId)(Unit)
internal suspend fun ContactDetailsViewModel.mappedRoleLocationsFlow(value: ArrayList<AccountRole>) =
    AccountRolesCollector(IgnoreUnitCollector, this).emit(value)
/**
 * Roles, assign and delete all share HideProgressOnCompletion for completion; each has its own
 * start step.
 */
internal suspend fun ContactDetailsViewModel.rolesStarted() = ShowLocationsProgress(this)(IgnoreUnitCollector)
internal suspend fun ContactDetailsViewModel.rolesCompleted(e: Throwable?) = HideProgressOnCompletion(this)(IgnoreUnitCollector, e)
/**
 * Roles failures go straight to handleFlowError rather than to a step class.
 */
internal fun ContactDetailsViewModel.rolesFailed(e: Throwable) = handleFlowError(e)

/**
 * Assigning a role and updating locations both start from accountRolesLookup for the account.
 */
internal fun ContactDetailsViewModel.assignRoleResult(accountId: Int?) = accountRolesLookup(accountId)
internal suspend fun ContactDetailsViewModel.mappedAssignFlow(value: ArrayList<AccountRole>) =
    AssignRoleRolesCollector(IgnoreUnitCollector, this).emit(value)
internal suspend fun ContactDetailsViewModel.assignRoleStarted() = AssignRoleShowProgress(this)(IgnoreUnitCollector)
internal suspend fun ContactDetailsViewModel.assignRoleCompleted(e: Throwable?) = HideProgressOnCompletion(this)(IgnoreUnitCollector, e)
internal suspend fun ContactDetailsViewModel.assignRoleFailed(e: Throwable) = AssignRoleErrorHandler(this)(IgnoreUnitCollector, e)
/**
 * Not an extension. onSuccess comes before the view model here, the reverse of
 * updateLocationsCollected.
 */
internal suspend fun assignRoleCollected(value: Unit, onSuccess: () -> Unit, viewModel: ContactDetailsViewModel) =
    AssignRoleSuccessCollector(onSuccess, viewModel).emit(value)

/**
 * Deletion fetches the account's roles through its own suspending step class.
 */
internal suspend fun ContactDetailsViewModel.deleteRoleResult(accountId: Int?) = DeleteRoleFetchRoles(this, accountId)(Unit)
internal suspend fun ContactDetailsViewModel.mappedDeleteFlow(value: ArrayList<AccountRole>) =
    DeleteRoleRolesCollector<ArrayList<AccountRole>>(IgnoreUnitCollector, this).emit(value)
internal suspend fun ContactDetailsViewModel.deleteRoleStarted() = DeleteRoleShowProgress(this)(IgnoreUnitCollector)
internal suspend fun ContactDetailsViewModel.deleteRoleCompleted(e: Throwable?) = HideProgressOnCompletion(this)(IgnoreUnitCollector, e)
internal suspend fun ContactDetailsViewModel.deleteRoleFailed(e: Throwable) = DeleteRoleErrorHandler(this)(IgnoreUnitCollector, e)

internal fun ContactDetailsViewModel.updateLocationsResult(accountId: Int?) = accountRolesLookup(accountId)
internal suspend fun ContactDetailsViewModel.mappedUpdateLocationsFlow(value: ArrayList<AccountRole>) =
    UpdateLocationsMapCollector(IgnoreUnitCollector, this).emit(value)
/**
 * Updating locations shows progress through ShowProgressAction, not the shared show steps used by
 * the other role flows.
 */
internal suspend fun ContactDetailsViewModel.updateLocationsStarted() = ShowProgressAction(this)(IgnoreUnitCollector)
internal suspend fun ContactDetailsViewModel.updateLocationsCompleted(e: Throwable?) = UpdateLocationsHideProgress(this)(IgnoreUnitCollector, e)
internal suspend fun ContactDetailsViewModel.updateLocationsFailed(e: Throwable) = UpdateLocationsErrorHandler(this)(IgnoreUnitCollector, e)
/**
 * Note the parameter order: the view model comes before onSuccess.
 */
internal suspend fun updateLocationsCollected(value: Unit, viewModel: ContactDetailsViewModel, onSuccess: () -> Unit) =
    UpdateLocationsSuccessCollector(viewModel, onSuccess).emit(value)

/**
 * AccountTypesCollector receives an empty lambda where the other collectors receive
 * IgnoreUnitCollector.
 */
internal suspend fun ContactDetailsViewModel.mappedInviteTypesFlow(value: List<AccountType>) =
    AccountTypesCollector<List<AccountType>>({ }, this).emit(value)
/**
 * AccountsLoader is invoked with true.
 */
internal fun ContactDetailsViewModel.inviteTypesResult() = AccountsLoader(this)(true)
/**
 * Like the update flow, invite types use the view model's own helpers; completion ignores e.
 */
internal fun ContactDetailsViewModel.inviteTypesStarted() = showProgressOnStart()
internal fun ContactDetailsViewModel.inviteTypesCompleted(e: Throwable?) = hideProgressOnCompletion()
internal fun ContactDetailsViewModel.inviteTypesFailed(e: Throwable) = handleFlowError(e)
