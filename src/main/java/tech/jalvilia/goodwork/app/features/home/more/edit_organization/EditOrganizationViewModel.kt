/*
 * Loads and edits the current organization through OrganizationRepo, with each request run in
 * viewModelScope and the id read from AppSession. Each repo flow is wrapped the same way: progress
 * is shown on start and hidden on completion, and errors go to handleServerError. Each
 * organization that comes back is saved in preferences under the same key. An update then reloads
 * the chat list, and a fetch publishes the result to AppSession.
 */
package tech.jalvilia.goodwork.app.features.home.more.edit_organization

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.repositories.OrganizationRepo
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs

class EditOrganizationViewModel(
    val context: Context,
    val appPrefs: AppPrefs,
    val appSession: AppSession,
    val organizationRepo: OrganizationRepo,
) : BaseViewModel() {

    /**
     * Null arguments are passed to the repo unchanged, and onSuccess runs only once the chat list
     * reload calls back.
     */
    fun updateOrganization(
        name: String?,
        emailRequired: Boolean?,
        logo: DocumentFile?,
        onSuccess: (() -> Unit)? = null
    ) {
        viewModelScope.launch {
            // onCompletion runs after both success and failure, so progress is always hidden, and
            // catch handles only errors raised upstream of it.
            organizationRepo
                .updateOrganization(
                    appSession.getCurrentOrganization()?.id,
                    name,
                    emailRequired,
                    logo
                )
                .onStart { showProgress() }
                .onCompletion { hideProgress() }
                .catch { handleServerError(context, it) }
                .collect {
                    appSession.appPrefs.saveForType(
                        "ARG_CURRENT_ORGANIZATION",
                        it,
                    )
                    showSuccessToast(
                        context.getString(R.string.all_changes_are_saved)
                    )
                    //Reload the chats list
                    appSession.mainChatController
                        .getAllChatsList({ onSuccess?.invoke() })
                }
        }
    }

    fun getOrganization() {
        viewModelScope.launch {
            // Plain let, not ?.let, so a missing current organization still triggers the request
            // with a null id.
            appSession.getCurrentOrganization()?.id.let { organizationRepo.getOrganization(it) }
                .onStart { showProgress() }
                .onCompletion { hideProgress() }
                .catch { handleServerError(context, it) }
                .collect {
                    appPrefs.saveForType(
                        "ARG_CURRENT_ORGANIZATION",
                        it,
                    )
                    // Published only after saving, so observers get the same object that was
                    // stored.
                    appSession.onOrganizationObtained.value = it
                }
        }
    }
}
