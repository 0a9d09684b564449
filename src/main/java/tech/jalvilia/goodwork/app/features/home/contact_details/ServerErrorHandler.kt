/*
 * Forwards an employees-flow error to the view model's server-error handling, together with the
 * view model's context.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.FlowCollector

import tech.jalvilia.goodwork.app.data.models.Employees

class ServerErrorHandler(
    private val model: ContactDetailsViewModel,
) {
    /**
     * Nothing is emitted to the collector.
     */
    operator fun invoke(collector: FlowCollector<Employees>, e: Throwable) {
        model.handleServerError(
            context = model.context,
            throwable = e)
    }
}
