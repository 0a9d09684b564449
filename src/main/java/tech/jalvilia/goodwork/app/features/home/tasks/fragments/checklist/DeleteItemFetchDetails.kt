/*
 * Maps any incoming ActionMessage to a new details flow from the repository for the checklist id
 * given at construction, which may be null.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.Flow
import tech.jalvilia.goodwork.app.data.models.ActionMessage

class DeleteItemFetchDetails(private val model: ChecklistDetailViewModel, private val checklist: Int?) {
    suspend operator fun invoke(message: ActionMessage): Flow<ActionMessage> =
        model.actionMessageRepo.getChecklistDetails(checklist)
}
