/*
 * Handles each create response by showing a success toast from a string resource and then running
 * the optional success callback.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.models.responses.CreateActionMessageResponse

internal class CreateChecklistCollector(
    private val viewModel: BaseViewModel,
    private val context: Context?,
    private val onSuccess: (() -> Unit)?
) : FlowCollector<CreateActionMessageResponse> {
    override suspend fun emit(value: CreateActionMessageResponse) {
        // With a null context, the toast text is null; the callback still runs afterwards.
        viewModel.showSuccessToast(context?.getString(R.string.checklist_created))
        onSuccess?.invoke()
    }
}
