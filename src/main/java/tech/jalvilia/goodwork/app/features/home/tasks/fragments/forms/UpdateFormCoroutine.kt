/*
 * Runs the form update pipeline. Each Unit from the input flow starts a repository update of the
 * request, and the merged results go to UpdatedFormCollector. Progress shows before collection
 * begins and hides when the flow ends, whether it finished or failed.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import tech.jalvilia.goodwork.app.data.models.ActionMessage
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageInstanceRequest

internal class UpdateFormCoroutine(
    private val flow: Flow<Unit>,
    private val model: FormDetailsViewModel,
    private val formId: Int?,
    private val request: UpdateActionMessageInstanceRequest,
    private val onSuccess: (ActionMessage?) -> Unit,
    private val isMyTask: Boolean,
) {
    /**
     * Because catch sits downstream of onCompletion, errors from the input flow or the update
     * calls reach the server-error handler and end the flow. Exceptions thrown inside
     * UpdatedFormCollector are not caught here.
     */
    suspend fun update() = flow
        .flatMapMerge { UpdateFormFlowLambda(model, formId, request)() }
        .onStart { ShowProgressOnStart(model)() }
        .onCompletion { HideProgressOnCompletion(model)() }
        .catch { e -> HandleServerErrorOnCatch(model)(e) }
        .collect(UpdatedFormCollector(request, model, onSuccess, isMyTask))
}
