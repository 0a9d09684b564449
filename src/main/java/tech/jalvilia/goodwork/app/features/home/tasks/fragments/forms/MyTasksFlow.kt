/*
 * Adapts a response flow to Flow<Unit>: each collect wraps the caller's collector in a new
 * MyTasksCollector, which stores each response in the session before emitting Unit.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.responses.GetActionMessagesResponse

class MyTasksFlow(
    flow: Flow<GetActionMessagesResponse>,
    model: FormDetailsViewModel
) : Flow<Unit> {
    private val flow = flow
    private val model = model
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(MyTasksCollector(collector,model))
    }
}
