/*
 * Supplies, for each trigger, the repository flow that updates form formId with the shared request
 * object.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import kotlinx.coroutines.flow.Flow
import tech.jalvilia.goodwork.app.data.models.ActionMessage
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageInstanceRequest

internal class UpdateFormFlowLambda(
    private val model: FormDetailsViewModel,
    private val formId: Int?,
    private val request: UpdateActionMessageInstanceRequest,
) {
    operator fun invoke(): Flow<ActionMessage?> = model.formsRepo.updateForm(formId, request)
}
