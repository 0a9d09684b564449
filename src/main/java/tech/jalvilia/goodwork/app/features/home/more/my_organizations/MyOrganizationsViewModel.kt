/*
 * Refreshes the user's account list and then the organization list, and stores both on the current
 * app-level account in preferences. Progress is shown around the chained fetches, errors go to
 * handleServerError, and onSuccess runs after organizations are saved.
 */
package tech.jalvilia.goodwork.app.features.home.more.my_organizations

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
import tech.jalvilia.goodwork.app.data.repositories.OrganizationRepo
import tech.jalvilia.goodwork.app.data.repositories.UserRepo
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs

class MyOrganizationsViewModel(
    val context: Context,
    val appPrefs: AppPrefs,
    val appSession: AppSession,
    val userRepo: UserRepo,
    val organizationRepo: OrganizationRepo
) : BaseViewModel() {

    fun getOrganizations(onSuccess: () -> Unit) {
        viewModelScope.launch {
            // The user id comes from the current organization account; if there is none, null is
            // passed on.
            userRepo.getUserAccounts(appSession.getCurrentOrganizationAccount()?.userId)
                .map {
                    val currentAppAccount = appSession.getCurrentAppAccount()
                    // With no current app account nothing is set, and the null is still saved.
                    currentAppAccount?.accounts = it
                    appPrefs.saveForType("ARG_CURRENT_ACCOUNT_APP_LEVEL", currentAppAccount)
                }
                .flatMapMerge {
                    // The organizations are fetched only after the accounts have been saved, so
                    // both land on the stored account.
                    organizationRepo.getOrganizations()
                }
                .onStart {
                    showProgress()
                }
                .onCompletion {
                    // This runs on both success and failure, so the progress indicator is hidden
                    // even when an error is caught.
                    hideProgress()
                }.catch { error ->
                    handleServerError(context, error)
                }
                .collect {
                    val currentAppAccount = appSession.getCurrentAppAccount()
                    currentAppAccount?.organizations = it
                    appPrefs.saveForType("ARG_CURRENT_ACCOUNT_APP_LEVEL", currentAppAccount)
                    // This is called once for each emitted organization list, after it is saved.
                    onSuccess()
                }
        }

    }
}
