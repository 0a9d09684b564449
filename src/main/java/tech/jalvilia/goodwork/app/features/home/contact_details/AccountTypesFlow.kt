package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that stores the account types emitted by the source flow in the app session
 * and emits whether they changed.
 *
 * @param T The type of input values emitted by the source flow.
 *
 * @property source The source Flow from which to collect values.
 * @property model The view model giving access to the app session.
 */
class AccountTypesFlow<T>(
    private val source: Flow<T>,
    private val model: ContactDetailsViewModel,
) : Flow<Boolean> {
    /**
     * Collects values from the source Flow and passes them through an [AccountTypesCollector]
     * to the specified FlowCollector.
     *
     * @param collector The downstream collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Collect values from the source Flow and transform them
        source.collect(
            AccountTypesCollector(
                collector = collector,
                model = model,
            ),
        )
    }
}
