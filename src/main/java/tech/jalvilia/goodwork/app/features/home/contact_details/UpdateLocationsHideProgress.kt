package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.FlowCollector

// Completion handler of the role update flow: hides the progress indicator whatever the outcome.
class UpdateLocationsHideProgress(
    private val model: ContactDetailsViewModel
) : suspend (FlowCollector<Unit>, Throwable?) -> Unit {
    /**
     * e is null on normal completion; it is never read, so progress hides either way.
     */
    override suspend fun invoke(collector: FlowCollector<Unit>, e: Throwable?) {
        model.hideProgress()
    }
}
