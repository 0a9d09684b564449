/*
 * Sends a create-action-message request and calls onSuccess once the repository's flow emits.
 * Progress is shown on start and hidden on completion, and errors go to the base class handler.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.data.repositories.ActionMessageRepo

class AskToFilViewModel(
     val context: Context,
     val appSession: AppSession,
     val actionMessageRepo: ActionMessageRepo
) : BaseViewModel() {

    fun shareForm(createActionMessageRequest: CreateActionMessageRequest, onSuccess: () -> Unit) {
        viewModelScope.launch {
            actionMessageRepo.createActionMessage(createActionMessageRequest)
                .onStart {
                    showProgress()
                }
                .onCompletion {
                    hideProgress()
                }
                .catch { e ->
                    handleServerError(context, e)
                }
                .collect {
                    onSuccess()
                }
        }
    }
}
