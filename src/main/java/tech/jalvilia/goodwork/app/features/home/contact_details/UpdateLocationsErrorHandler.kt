package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.FlowCollector

// Catch handler of the role update flow: passes the failure on to the server error handling.
class UpdateLocationsErrorHandler(
    private val model: ContactDetailsViewModel
) : suspend (FlowCollector<Unit>, Throwable) -> Unit {
    /**
     * Reports the failure and emits nothing, so no success toast is shown for it.
     */
    override suspend fun invoke(collector: FlowCollector<Unit>, e: Throwable) {
        model.handleServerError(model.context, e)
    }
}
