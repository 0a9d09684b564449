/*
 * Stores each action-messages response from an upstream flow in the session's other-tasks slot,
 * then forwards a Unit downstream.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.responses.GetActionMessagesResponse
import timber.log.Timber

class OtherTasksCollector<T>(
    collector: FlowCollector<Unit>,
    model: FormDetailsViewModel
) : FlowCollector<T> {
    private val collector = collector
    private val model = model
    override suspend fun emit(value: T) {
        val response = (value as GetActionMessagesResponse?)
        Timber.d("tasksRepo.getActionMessages(direction.toString(),TaskStatus.INCOMPLETE.toString())")
        // A null value makes the !! throw, so nothing is published and no Unit is forwarded.
        model.appSession.otherTasksResponse.produce(response!!)
        collector.emit(Unit)
    }
}
