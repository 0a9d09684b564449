/*
 * Lists, creates, updates and deletes the current organisation's locations through the repository.
 * Each call launches in viewModelScope, shows progress when the flow starts, hides it on
 * completion and passes errors to handleServerError. Every list that comes back is written to
 * onLocationsObtained on the session's roles controller. Create, update and delete then fetch the
 * list again, so the new list is published before onSuccess runs.
 */
package tech.jalvilia.goodwork.app.features.home.more.locations

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.OrganisationLocation
import tech.jalvilia.goodwork.app.data.repositories.OrganisationLocationsRepo

class LocationsViewModel(
    val context: Context,
    val appSession: AppSession,
    val organisationLocationsRepo: OrganisationLocationsRepo
) : BaseViewModel() {

    fun getOrganisationLocations() {
        viewModelScope.launch {
            // The organisation id is read when the call is made; with no current organisation,
            // null is passed to the repository as is.
            organisationLocationsRepo.getOrganisationLocations(appSession.currentOrganization?.id)
                .onStart { showProgress() }
                .onCompletion { hideProgress() }
                .catch { handleServerError(context, it) }
                .collect { appSession.organisationRolesController.onLocationsObtained.value = it }
        }
    }

    fun createOrganisationLocation(
        organisationLocation: OrganisationLocation,
        onSuccess: () -> Unit
    ) {
        viewModelScope.launch {
            organisationLocationsRepo.createOrganisationLocation(
                appSession.currentOrganization?.id,
                organisationLocation
            )
                .flatMapMerge { organisationLocationsRepo.getOrganisationLocations(appSession.currentOrganization?.id) }
                .onStart { showProgress() }
                .onCompletion { hideProgress() }
                .catch { handleServerError(context, it) }
                .collect {
                    appSession.organisationRolesController.onLocationsObtained.value = it
                    // onSuccess runs only after the list is published, once per emitted list, and
                    // is skipped when an error ends the flow.
                    onSuccess()
                }
        }
    }

    fun updateOrganisationLocation(
        organisationLocation: OrganisationLocation,
        location: Int?,
        onSuccess: () -> Unit
    ) {
        viewModelScope.launch {
            // The nullable location is forwarded unchanged alongside the edited data, with the
            // same refetch-then-publish chain.
            organisationLocationsRepo.updateOrganisationLocation(
                appSession.currentOrganization?.id,
                location,
                organisationLocation
            )
                .flatMapMerge { organisationLocationsRepo.getOrganisationLocations(appSession.currentOrganization?.id) }
                .onStart { showProgress() }
                .onCompletion { hideProgress() }
                .catch { handleServerError(context, it) }
                .collect {
                    appSession.organisationRolesController.onLocationsObtained.value = it
                    onSuccess()
                }
        }
    }

    fun deleteOrganisationLocation(
        location: Int?,
        onSuccess: () -> Unit
    ) {
        viewModelScope.launch {
            // Deletion sends no payload, only the organisation id and location, then refetches
            // like the other mutations.
            organisationLocationsRepo.deleteOrganisationLocation(
                appSession.currentOrganization?.id,
                location
            )
                .flatMapMerge { organisationLocationsRepo.getOrganisationLocations(appSession.currentOrganization?.id) }
                .onStart { showProgress() }
                .onCompletion { hideProgress() }
                .catch { handleServerError(context, it) }
                .collect {
                    appSession.organisationRolesController.onLocationsObtained.value = it
                    onSuccess()
                }
        }
    }
}
