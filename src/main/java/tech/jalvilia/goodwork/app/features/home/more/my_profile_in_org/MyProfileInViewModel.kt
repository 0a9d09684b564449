/*
 * Sends account changes for the session's current organization and account through the
 * organization repository, then saves the returned user to preferences and confirms with a toast.
 * The repository's flow shows progress on start, hides it on completion and passes errors to
 * server-error handling, so the saving step runs only for values actually emitted.
 */
package tech.jalvilia.goodwork.app.features.home.more.my_profile_in_org

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.requests.UpdateAcountRequest
import tech.jalvilia.goodwork.app.data.repositories.OrganizationRepo
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs

class MyProfileInViewModel(
    val context: Context,
    val appPrefs: AppPrefs,
    val appSession: AppSession,
    val organizationRepo: OrganizationRepo,
    ): BaseViewModel(){


    /**
     * The onSuccess callback is optional; when it is null, the update still saves and shows the
     * toast.
     */
    fun updateMyAccountInOrganization(
        request: UpdateAcountRequest,
        file: DocumentFile?,
        onSuccess: (() -> Unit)? = null
    ){
        viewModelScope.launch {
            // Either id may be null when the session has none; both are passed as they stand.
            organizationRepo.updateAccountInOrganization(
                appSession.currentOrganization?.id,
                appSession.currentOrganizationAccount?.id,
                request,
            )
                .onStart { showProgress() }
                .onCompletion { hideProgress() }
                .catch { handleServerError(context, it) }
                .collect { user ->
                    appPrefs.saveForType("ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL", user)
                    showSuccessToast(context.getString(R.string.all_changes_are_saved))
                    // This runs after saving and the toast, once for each emitted value.
                    onSuccess?.invoke()
                }
        }
    }
}
