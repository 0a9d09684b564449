/*
 * Shows the view model's progress indicator each time it is invoked with a collector.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.FlowCollector

internal class ShowLocationsProgress(val viewModel: ContactDetailsViewModel) {

    suspend operator fun invoke(unit: FlowCollector<Unit>) {
        viewModel.showProgress()
    }

}
