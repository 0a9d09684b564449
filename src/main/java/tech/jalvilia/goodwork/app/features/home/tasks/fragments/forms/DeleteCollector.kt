/*
 * Receives each Int emitted by a delete flow and publishes it on the session's my-task or
 * other-task deleted producer, chosen by isMyTask, then runs onSuccess.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteCollector(
    private val isMyTask: Boolean,
    private val viewModel: FormDetailsViewModel,
    private val onSuccess: () -> Unit
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        when {
            isMyTask -> viewModel.appSession.onMyTaskDeleted.produce(value)
            else     -> viewModel.appSession.onOtherTaskDeleted.produce(value)
        }.also {
            onSuccess()
        }
    }
}
