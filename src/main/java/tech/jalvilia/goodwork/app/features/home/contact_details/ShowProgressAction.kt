/*
 * Start handler that shows the view model's progress indicator, for both employees flows and Unit
 * flows.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.FlowCollector

import tech.jalvilia.goodwork.app.data.models.Employees

class ShowProgressAction(
    private val model: ContactDetailsViewModel,
) {
    operator fun invoke(collector: FlowCollector<Employees>) {
        model.showProgress()
    }

    /**
     * Suspend overload for Unit flows, whose collector is unused.
     */
    suspend operator fun invoke(unit: FlowCollector<Unit>) {
        model.showProgress()
    }
}
