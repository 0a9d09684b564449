package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.AccountRole

/**
 * Collector class for transforming values emitted by a Flow.
 *
 * This class implements the FlowCollector interface to collect values from a Flow
 * and transform them before emitting to another FlowCollector.
 *
 * @param T The type of input values collected from the Flow.
 */
class DeleteRoleRolesCollector<T>(
    private val collector: FlowCollector<Unit>,
    private val model: ContactDetailsViewModel,
) : FlowCollector<T> {

    /**
     * Stores the collected account roles in the organisation roles controller
     * and emits [Unit] to the downstream collector.
     *
     * @param value The list of account roles.
     */
    override suspend fun emit(value: T) {
        // Cast the response to a list of roles
        (value as ArrayList<AccountRole>).also {
            // Update the view model with the list of roles
            model.appSession.organisationRolesController.onAccountRolesObtained.value = it
        }

        // Signal that the roles were stored
        collector.emit(Unit)
    }
}
