/*
 * Loads data for inviting people to an organization and keeps the shared AppSession up to date.
 * Creating invitations triggers a fresh fetch of the session's current organization, which is then
 * saved to AppPrefs and pushed to the session. Loading contact countries stores the allowed
 * countries first and then replaces the session's account invite types. Both flows show progress
 * while they run and send errors to handleServerError, except that a 422 from invitation creation
 * is parsed and emitted on onContactsFailed.
 */
package tech.jalvilia.goodwork.app.features.home.people.invite_more

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import retrofit2.HttpException
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.requests.CreateOrganizationInvitationRequest
import tech.jalvilia.goodwork.app.data.models.responses.ServerError
import tech.jalvilia.goodwork.app.data.repositories.AccountTypesRepo
import tech.jalvilia.goodwork.app.data.repositories.AuthRepo
import tech.jalvilia.goodwork.app.data.repositories.InvitationRepo
import tech.jalvilia.goodwork.app.data.repositories.OrganizationRepo
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.utils.LiveGenericEvent
import timber.log.Timber

class InviteMorePeopleViewModel (
    val context: Context,
    val appPrefs: AppPrefs,
    val appSession: AppSession,
    val invitationRepo: InvitationRepo,
    val authRepo: AuthRepo,
    val organizationRepo: OrganizationRepo,
    val accountTypesRepo: AccountTypesRepo,
) : BaseViewModel() {

    val isInvitesListEmpty = MutableLiveData(true)
    val invitesCount = MutableLiveData(0)
    /**
     * Emits the parsed 422 body, or null when the body is missing or cannot be parsed.
     */
    val onContactsFailed = LiveGenericEvent<ServerError?>()

    fun createOrganizationInvitations(
        organizationId: Int?,
        request: CreateOrganizationInvitationRequest?,
        onSuccess: (() -> Unit)? = null
    ) {
        viewModelScope.launch {
            invitationRepo.createOrganizationInvitations(
                organizationId,
                request
            ).flatMapMerge {
                // Each emission of the invitation call fetches appSession.currentOrganization
                // rather than the organizationId passed in, so the session keeps the organization
                // it already has selected.
                organizationRepo.getOrganization(
                    appSession.currentOrganization?.id
                )
            }.onStart { showProgress() }
                .onCompletion { hideProgress() }
                .catch (
                    action =  {
                        // Validation errors (422) are reported through onContactsFailed
                        if (it is HttpException && it.code() == 422) {
                            // The error body is read once into a string, and that string is what
                            // gets parsed.
                            val errorResponse = it.response()?.errorBody()?.string()
                            var serverError: ServerError? = null

                            try {
                                serverError =
                                    errorResponse?.let { it1 -> Gson().fromJson(it1, ServerError::class.java) }
                            } catch (e: java.lang.Exception) {
                                Timber.d("toObject Exception " + e.message)
                            }

                            onContactsFailed.produce(serverError)
                        } else {
                            handleServerError(context, it)
                        }
                    }
                ).collect {
                    // The organization is saved and published before onSuccess runs, so the
                    // callback sees the updated session.
                    appPrefs.saveForType("ARG_CURRENT_ORGANIZATION", it)
                    appSession.onOrganizationObtained.value = it
                    onSuccess?.let { it() }
                }
        }
    }

    fun getInfoForAddContactCountries(onSuccess: () -> Unit) {
        viewModelScope.launch {
            authRepo.getAllowedCountries()
                .map {
                    // This step stores the countries as a side effect and emits Unit, which
                    // flatMapMerge ignores.
                    appSession.getAllowedCountriesdResponse = it
                }.flatMapMerge { accountTypesRepo.getAccountInviteTypes() }
                .onStart { showProgress() }
                .onCompletion { hideProgress() }
                .catch { handleServerError(context, it) }
                .collect {
                    // Clearing before addAll replaces the list, so repeated calls do not pile up
                    // duplicate entries.
                    appSession.accountTypes.clear()
                    appSession.accountTypes.addAll(it)
                    onSuccess.invoke()
                }
        }
    }

}
