/*
 * Pushes exactly one Unit into the given collector, suspending while it is handled.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateFlowEmitter {
    suspend fun emitTo(collector: FlowCollector<Unit>) = collector.emit(Unit)
}
