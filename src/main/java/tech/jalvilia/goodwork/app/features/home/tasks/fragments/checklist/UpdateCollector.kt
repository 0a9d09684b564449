/*
 * Routes an update result: a non-null message goes to the session's my-task or other-task channel,
 * chosen by isMyTask, and then to onActionMessageChanged.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

class UpdateCollector(
    private val viewModel: ChecklistDetailViewModel,
    private val onSuccess: (ActionMessage?) -> Unit,
    private val isMyTask: Boolean
) : FlowCollector<ActionMessage?> {
    override suspend fun emit(value: ActionMessage?) {
        if (value != null) {
            if (this.isMyTask) {
                viewModel.appSession.onMyTaskUpdated.produce(value)
            } else {
                viewModel.appSession.onOtherTaskUpdated.produce(value)
            }
        }

        value?.let { viewModel.appSession.onActionMessageChanged.produce(it) }
        // Runs for every value, null included, so the callback has to accept null.
        onSuccess.invoke(value)
    }
}
