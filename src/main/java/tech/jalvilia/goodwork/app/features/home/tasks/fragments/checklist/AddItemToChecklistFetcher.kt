/*
 * Supplies the flow for the add-item step by ignoring the incoming message and asking the view
 * model's repository for details of the checklist id captured at construction, which may be null.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.Flow
import tech.jalvilia.goodwork.app.data.models.ActionMessage

@Suppress("FunctionName")
internal class AddItemToChecklistFetcher(
    private val viewModel: ChecklistDetailViewModel,
    private val checklist: Int?,
) : suspend (ActionMessage) -> Flow<ActionMessage> {
    override suspend fun invoke(message: ActionMessage): Flow<ActionMessage> {
        return viewModel.actionMessageRepo.getChecklistDetails(checklist)
    }
}
