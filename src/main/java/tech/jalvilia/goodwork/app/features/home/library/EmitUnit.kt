/*
 * Provides a shorthand extension that emits Unit to a FlowCollector<Unit>, for signal-only flows.
 */
package tech.jalvilia.goodwork.app.features.home.library

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.emitUnit() = emit(Unit)
