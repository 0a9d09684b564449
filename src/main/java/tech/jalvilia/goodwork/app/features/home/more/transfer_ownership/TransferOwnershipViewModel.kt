/*
 * Loads, creates and cancels an ownership transfer for the current organization. Each action
 * launches a repository flow in viewModelScope, shows progress while it runs, sends failures to
 * handleServerError and publishes results through onOwnershipReceived. removeOwnership takes the
 * id of the first ownership from the latest onOwnershipReceived value, so it needs getOwnership or
 * transferOwnership to have produced one first.
 */
package tech.jalvilia.goodwork.app.features.home.more.transfer_ownership

import android.content.Context

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import retrofit2.HttpException

import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.Ownership
import tech.jalvilia.goodwork.app.data.repositories.OwnershipRepo
import tech.jalvilia.goodwork.app.utils.LiveEvent
import tech.jalvilia.goodwork.app.utils.LiveGenericEvent

class TransferOwnershipViewModel(
    val context: Context,
    val appSession: AppSession,
    val ownershipRepo: OwnershipRepo
) : BaseViewModel() {

    val onOwnershipNotValid = LiveEvent()
    val onOwnershipReceived = LiveGenericEvent<ArrayList<Ownership>>()

    fun getOwnership() {
        viewModelScope.launch {
            ownershipRepo.getOwnership(appSession.currentOrganization?.id)
                    .onStart { showProgress() }
                    .onCompletion { hideProgress() }
                    .catch { handleServerError(context, it) }
                    .collect {
                        onOwnershipReceived.produce(it.data)
                        // A pending transfer to a deleted employee is no longer valid, so drop it
                        val employees = appSession.currentOrganization?.employees?.deleted ?: return@collect
                        // Only the first ownership's target is checked; for example, data
                        // targeting account 7 with 7 among the deleted employees triggers removal.
                        if(employees.any { account -> account.id == it.data?.firstOrNull()?.toAccountId })
                            removeOwnership()
                    }
        }
    }

    /**
     * A null payload publishes nothing; otherwise the single ownership is wrapped in a list,
     * matching what getOwnership publishes.
     */
    fun transferOwnership(accountId : Int?) {
        viewModelScope.launch {
            ownershipRepo.transferOwnership(appSession.currentOrganization?.id, accountId)
                    .onStart { showProgress() }
                    .onCompletion { hideProgress() }
                    .catch { handleServerError(context, it) }
                    .collect { data -> data.data?.let { onOwnershipReceived.produce(arrayListOf(it)) } }
        }
    }

    /**
     * On success an empty list is published, so observers see no pending transfer.
     */
    fun removeOwnership() {
        viewModelScope.launch {
            ownershipRepo.removeOwnership(appSession.currentOrganization?.id,
                    onOwnershipReceived.value?.consumeWhatever()?.firstOrNull()?.id)
                    .onStart { showProgress() }
                    .onCompletion { hideProgress() }
                    .catch {
                        // A 404 response goes to onOwnershipNotValid instead of the generic error
                        // handler.
                        if ((it as? HttpException)?.code() == 404) onOwnershipNotValid.produce()
                        else handleServerError(context, it)
                    }
                    .collect { onOwnershipReceived.produce(arrayListOf()) }
        }
    }
}
