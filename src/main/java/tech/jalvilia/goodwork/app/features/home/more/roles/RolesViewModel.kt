/*
 * Drives the organisation roles screen. Each public method launches a coroutine in viewModelScope
 * that calls OrganisationRolesRepo for the session's current organisation, shows progress while
 * the flow runs, and sends failures to handleServerError. Create, update and delete each chain a
 * fresh fetch of the roles, so the list placed in
 * appSession.organisationRolesController.onRolesObtained matches the server after the change.
 * Reordering shows a success toast instead and does not touch the stored list.
 */
package tech.jalvilia.goodwork.app.features.home.more.roles

import android.content.Context

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.OrganisationRole
import tech.jalvilia.goodwork.app.data.models.requests.CreateRoleRequest
import tech.jalvilia.goodwork.app.data.models.requests.OrganizeOrganisationRolesRequest
import tech.jalvilia.goodwork.app.data.repositories.OrganisationRolesRepo

class RolesViewModel(
    val context: Context,
    val appSession: AppSession,
    val organisationRolesRepo: OrganisationRolesRepo
) : BaseViewModel() {

    fun getOrganisationRoles() {
        viewModelScope.launch {
            // With no current organisation, the id is passed as null. Because onCompletion sits
            // above catch, hideProgress runs on failure as well as on success.
            organisationRolesRepo.getOrganisationRoles(appSession.currentOrganization?.id)
                .onStart { showProgress() }
                .onCompletion { hideProgress() }
                .catch { handleServerError(context, it) }
                .collect {
                    // Observers of onRolesObtained receive each emitted list through this value.
                    appSession.organisationRolesController.onRolesObtained.value = it
                }
        }
    }


    fun createOrganisationRole(name: String?) {
        viewModelScope.launch {
            organisationRolesRepo.createOrganisationRole(
                appSession.currentOrganization?.id, CreateRoleRequest().apply {
                    this.name = name
                })
                .flatMapMerge {
                    // The creation result is ignored, and each emission is replaced by a full
                    // roles fetch. Because catch comes after this step, a failure in either
                    // request reaches handleServerError.
                    organisationRolesRepo.getOrganisationRoles(appSession.currentOrganization?.id)
                }
                .onStart { showProgress() }
                .onCompletion { hideProgress() }
                .catch { handleServerError(context, it) }
                .collect {
                    appSession.organisationRolesController.onRolesObtained.value = it
                }
        }
    }

    fun updateOrganisationRole(name: String?, roleId: Int?) {
        viewModelScope.launch {
            // The update reuses CreateRoleRequest, carrying only the new name, for the role
            // identified by roleId.
            organisationRolesRepo.updateOrganisationRole(
                appSession.currentOrganization?.id,
                roleId,
                CreateRoleRequest().apply { this.name = name })
                .flatMapMerge {
                    organisationRolesRepo.getOrganisationRoles(appSession.currentOrganization?.id)
                }
                .onStart { showProgress() }
                .onCompletion { hideProgress() }
                .catch { handleServerError(context, it) }
                .collect {
                    appSession.organisationRolesController.onRolesObtained.value = it
                }
        }
    }

    fun deleteOrganisationRole(id: Int?) {
        viewModelScope.launch {
            organisationRolesRepo.deleteOrganisationRole(appSession.currentOrganization?.id, id)
                .flatMapMerge {
                    // The list is fetched again after the delete, so the removed role disappears
                    // from onRolesObtained.
                    organisationRolesRepo.getOrganisationRoles(appSession.currentOrganization?.id)
                }
                .onStart { showProgress() }
                .onCompletion { hideProgress() }
                .catch { handleServerError(context, it) }
                .collect {
                    appSession.organisationRolesController.onRolesObtained.value = it
                }
        }
    }


    fun organizeOrganisationRoles(list: List<OrganisationRole>) {
        viewModelScope.launch {
            // The whole hierarchy is sent in one request, with one Reporter per role in list
            // order.
            organisationRolesRepo.organizeOrganisationRoles(
                appSession.currentOrganization?.id, OrganizeOrganisationRolesRequest().apply {
                    list.forEach { role ->
                        reporters.add(OrganizeOrganisationRolesRequest.Reporter().apply {
                            id = role.id
                            // A role without reportsTo is sent with reportsToId set to null.
                            reportsToId = role.reportsTo?.id
                        })
                    }
                })
                .onStart { showProgress() }
                .onCompletion { hideProgress() }
                .catch { handleServerError(context, it) }
                .collect {
                    // The emitted value is ignored, and one toast is shown for each emission.
                    showSuccessToast(context.getString(R.string.all_changes_are_saved))
                }
        }
    }
}
