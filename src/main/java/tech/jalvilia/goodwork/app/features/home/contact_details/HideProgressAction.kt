/*
 * Error handler for the employees flow that hides the view model's progress indicator.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.FlowCollector

import tech.jalvilia.goodwork.app.data.models.Employees

class HideProgressAction(
    private val model: ContactDetailsViewModel,
) {
    /**
     * The collector and the error are unused.
     */
    operator fun invoke(collector: FlowCollector<Employees>, e: Throwable) {
        model.hideProgress()
    }
}
