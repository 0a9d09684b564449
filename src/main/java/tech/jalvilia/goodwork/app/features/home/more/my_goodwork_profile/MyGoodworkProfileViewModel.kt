/*
 * Saves the current account's app-level profile changes (name, email, avatar file or avatar
 * removal), then refreshes and caches the organization-level account and the organization, in that
 * order. Each repository flow's result is written to AppPrefs under a string key before the next
 * fetch starts. Progress, error and success feedback go through BaseViewModel helpers.
 */
package tech.jalvilia.goodwork.app.features.home.more.my_goodwork_profile

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.repositories.OrganizationRepo
import tech.jalvilia.goodwork.app.data.repositories.UserRepo
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs

class MyGoodworkProfileViewModel(
    val context: Context,
    val appPrefs: AppPrefs,
    val appSession: AppSession,
    val organizationRepo: OrganizationRepo,
    val userRepo: UserRepo
) : BaseViewModel() {

    /**
     * The ids come from AppSession through safe calls, so each may be null and is passed to the
     * repository as it is.
     */
    fun updateAccountAppLevel(
        name: String?,
        email: String?,
        file: DocumentFile?,
        isNeedRemoveAvatar: Boolean,
        onSuccess: (() -> Unit)? = null
    ) {
        // The chain runs in viewModelScope and is cancelled if the ViewModel is cleared
        // mid-request.
        viewModelScope.launch {
            organizationRepo.updateAccountAppLevel(
                user = appSession.currentOrganizationAccount?.userId,
                email = email,
                name = name,
                logo = file,
                isNeedRemoveAvatar = isNeedRemoveAvatar
            ).map {
                appPrefs.saveForType(
                    "ARG_CURRENT_ACCOUNT_APP_LEVEL",
                    it
                )
                // Waits 2000 ms before the follow-up fetch starts, so the progress indicator stays
                // up for at least that long.
                delay(2000)
                return@map
            }.flatMapMerge {
                // flatMapMerge ignores the Unit from the previous step and starts one fetch per
                // upstream value, merging their emissions.
                organizationRepo.getCurrentOrganizationUserAccount(
                    organizationId = appSession.currentOrganizationAccount?.organizationId,
                    accountId = appSession.currentOrganizationAccount?.id
                )
            }.map {
                appSession.appPrefs.saveForType("ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL", it)
                return@map
            }.flatMapMerge {
                organizationRepo.getOrganization(appSession.currentOrganization?.id)
            }.map {
                appPrefs.saveForType("ARG_CURRENT_ORGANIZATION", it)
                // Persists the organization first, then publishes it to observers of
                // onOrganizationObtained.
                appSession.onOrganizationObtained.value = it
                return@map
            }.onStart {
                showProgress()
            }.onCompletion {
                hideProgress()
            }.catch {
                // Because catch comes after onCompletion, hideProgress still runs on failure. An
                // error at any step skips collect, so no toast or onSuccess follows.
                handleServerError(context, it)
            }.collect {
                showSuccessToast(context.getString(R.string.all_changes_are_saved))
                onSuccess?.invoke()
            }
        }
    }

}
