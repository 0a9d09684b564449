package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.FlowCollector

internal class ShowProgressAction(private val viewModel: ContactDetailsViewModel) {

    /**
     * Shows the view model's progress indicator and emits nothing to the collector.
     */
    suspend operator fun invoke(unit: FlowCollector<Unit>) {
        viewModel.showProgress()
    }

}
