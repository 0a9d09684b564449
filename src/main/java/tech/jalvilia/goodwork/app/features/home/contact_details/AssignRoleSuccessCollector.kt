/*
 * For each Unit emitted, runs the caller's onSuccess callback and then shows a success toast with
 * the saved-changes text from the view model's context.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.R

internal class AssignRoleSuccessCollector(
    private val onSuccess: () -> Unit,
    private val viewModel: ContactDetailsViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // This runs for every emission, so a flow that emits twice triggers both actions twice.
        onSuccess.invoke()
        viewModel.showSuccessToast(viewModel.context.getString(R.string.all_changes_are_saved))
    }
}
