/*
 * A suspend action shaped for the start of a create-task flow; it shows the view model's progress
 * indicator and emits nothing to the collector.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.responses.CreateActionMessageResponse

internal class CreateTaskStartHandler(private val viewModel: TasksViewModel) :
    suspend (FlowCollector<CreateActionMessageResponse>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<CreateActionMessageResponse>) = viewModel.showProgress()
}
