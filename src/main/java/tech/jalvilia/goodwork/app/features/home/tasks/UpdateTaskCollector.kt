/*
 * Broadcasts each update result on the app session, first on the my-task or other-task channel
 * picked by isMyTask, then on the general action-message channel, before calling onSuccess.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

internal class UpdateTaskCollector(
    private val viewModel: TasksViewModel,
    private val onSuccess: (ActionMessage) -> Unit,
    private val isMyTask: Boolean
) : FlowCollector<ActionMessage> {
    override suspend fun emit(value: ActionMessage) {
        value?.let {
            if (isMyTask) {
                viewModel.appSession.onMyTaskUpdated.produce(value)
            } else {
                viewModel.appSession.onOtherTaskUpdated.produce(value)
            }
        }

        viewModel.appSession.onActionMessageChanged.produce(value)
        onSuccess(value)
    }

}
