/*
 * For each Unit received it shows a toast with the all-changes-saved string, then runs onSuccess;
 * it forwards nothing further.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.FlowCollector

import tech.jalvilia.goodwork.app.R

class UpdateLocationsSuccessCollector(
    private val model: ContactDetailsViewModel,
    private val onSuccess: () -> Unit
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        model.showSuccessToast(model.context.getString(R.string.all_changes_are_saved))
        onSuccess()
    }
}
