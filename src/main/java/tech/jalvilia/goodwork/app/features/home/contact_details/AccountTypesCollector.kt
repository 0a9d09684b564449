package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.AccountType

/**
 * Collector class for transforming values emitted by a Flow.
 *
 * This class implements the FlowCollector interface to collect values from a Flow
 * and transform them before emitting to another FlowCollector.
 *
 * @param T The type of input values collected from the Flow.
 */
class AccountTypesCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val model: ContactDetailsViewModel,
) : FlowCollector<T> {
    /**
     * Replaces the account types stored in the app session with the collected list
     * and emits whether the stored account types changed.
     *
     * @param value The list of account types.
     */
    override suspend fun emit(value: T) {
        // Cast the response to a list of account types
        val changed = (value as List<AccountType>).let {
            // Clear the existing account type
            model.appSession.accountTypes.clear()
            // Update the view model with the new list of account types
            model.appSession.accountTypes.addAll(it)
        }
        // Emit whether the account types changed
        collector.emit(changed)
    }
}
