package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that stores the account roles emitted by the source flow and emits [Unit] for each of them.
 *
 * @param T The type of input values emitted by the source flow.
 *
 * @property source The source Flow from which to collect values.
 * @property model The view model giving access to the app session.
 */
class DeleteRoleRolesFlow<T>(
    private val source: Flow<T>,
    private val model: ContactDetailsViewModel,
) : Flow<Unit> {

    /**
     * Collects values from the source Flow and passes them through a [DeleteRoleRolesCollector]
     * to the specified FlowCollector.
     *
     * @param collector The downstream collector.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Collect values from the source Flow and transform them
        source.collect(
            DeleteRoleRolesCollector(
                collector = collector,
                model = model,
            ),
        )
    }
}
