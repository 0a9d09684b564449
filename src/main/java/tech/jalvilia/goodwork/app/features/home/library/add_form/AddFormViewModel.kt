/*
 * Loads organisation roles and locations, creates or updates form templates, and refreshes the
 * current organisation, each in a coroutine launched in viewModelScope. Each request flow shows
 * progress when it starts, hides it when it completes and passes errors to handleServerError.
 * Results go into controllers shared on AppSession, and every request is keyed by
 * appSession.currentOrganization?.id, which may be null and is passed on unchanged.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form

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
import tech.jalvilia.goodwork.app.data.repositories.OrganisationLocationsRepo
import tech.jalvilia.goodwork.app.data.repositories.OrganisationRolesRepo
import tech.jalvilia.goodwork.app.data.repositories.OrganizationRepo
import tech.jalvilia.goodwork.app.data.repositories.TemplatesRepo
import tech.jalvilia.goodwork.app.features.home.library.parts.Template

class AddFormViewModel(
    val context: Context,
    val appSession: AppSession,
    val organisationLocationsRepo: OrganisationLocationsRepo,
    val organisationRolesRepo: OrganisationRolesRepo,
    val templatesRepo: TemplatesRepo,
    val organizationRepo: OrganizationRepo
) : BaseViewModel() {

    fun getOrganisationRolesAndLocations() {
        viewModelScope.launch {
            // Roles are published to onRolesObtained before locations are requested. The map
            // yields Unit, so flatMapMerge starts one locations request per roles emission without
            // using the roles again.
            organisationRolesRepo.getOrganisationRoles(appSession.currentOrganization?.id)
                .map { organisationRoles ->
                    appSession.organisationRolesController.onRolesObtained.value = organisationRoles
                }.flatMapMerge {
                    organisationLocationsRepo.getOrganisationLocations(
                        appSession.currentOrganization?.id
                    )
                }.map { organisationLocations ->
                    appSession.organisationRolesController.onLocationsObtained.value =
                        organisationLocations
                }.onStart {
                    showProgress()
                }.onCompletion {
                    // onCompletion runs whether the flow succeeds or fails, so the progress
                    // indicator is hidden after errors too; the catch below it still receives the
                    // exception.
                    hideProgress()
                }.catch { cause ->
                    handleServerError(context, cause)
                }.collect { }
        }
    }

    fun createTemplate(template: Template, onSuccess: () -> Unit) {
        viewModelScope.launch {
            // After a template is created, the full list is fetched again so
            // formsController.templates matches the server's list rather than adding the new item
            // locally.
            templatesRepo.createTemplate(appSession.currentOrganization?.id, template)
                .flatMapMerge {
                    templatesRepo.getTemplates(appSession.currentOrganization?.id)
                }.onStart {
                    showProgress()
                }.onCompletion {
                    hideProgress()
                }.catch { cause ->
                    handleServerError(context, cause)
                }.collect {
                   // The list is stored before onSuccess is called, so the caller sees the
                   // refreshed templates; onSuccess runs once per emitted list.
                   appSession.formsController.templates.value = it
                    onSuccess()
                }
        }
    }

    fun updateTemplate(id: Int?, template: Template, onSuccess: () -> Unit) {
        viewModelScope.launch {
            // The id is passed through as given, null included.
            templatesRepo.updateTemplate(appSession.currentOrganization?.id, id, template)
                .flatMapMerge {
                    templatesRepo.getTemplates(appSession.currentOrganization?.id)
                }.onStart {
                    showProgress()
                }.onCompletion {
                    hideProgress()
                }.catch {
                    handleServerError(context, it)
                }.collect {
                    appSession.formsController.templates.value = it
                    onSuccess()
                }
        }
    }

    fun updateCurrentOrganization(onSuccess: () -> Unit) {
        viewModelScope.launch {
            organizationRepo.getOrganization(appSession.currentOrganization?.id)
                .onStart {
                    showProgress()
                }.onCompletion {
                    hideProgress()
                }.catch {
                    handleServerError(context, it)
                }.collect {
                    // Only onSuccess is called for each emission; the fetched organisation is not
                    // stored here.
                    onSuccess()
                }
        }
    }
}
