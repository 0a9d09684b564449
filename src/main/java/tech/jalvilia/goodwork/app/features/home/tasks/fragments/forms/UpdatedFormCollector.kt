/*
 * Takes each updated action message, sends it out through the app session channels, and then
 * passes it to the success callback.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageInstanceRequest

internal class UpdatedFormCollector(
    private val request: UpdateActionMessageInstanceRequest?,
    private val model: FormDetailsViewModel,
    private val onSuccess: (ActionMessage?) -> Unit,
    private val isMyTask: Boolean,
) : FlowCollector<ActionMessage?> {
    override suspend fun emit(value: ActionMessage?) {
        // A null result skips every broadcast, but onSuccess still runs with null.
        if (value != null) {
            // isMyTask picks which task-updated channel receives the change.
            if (isMyTask) model.appSession.onMyTaskUpdated.produce(value)
            else model.appSession.onOtherTaskUpdated.produce(value)
        }

        // Only a request that carries a resolution republishes the message as the obtained item.
        if (request?.resolution != null) value?.let { model.onItemObtained.produce(it) }
        value?.let { model.appSession.onActionMessageChanged.produce(it) }

        onSuccess(value)
    }
}
