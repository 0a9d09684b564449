/*
 * Maps a Unit trigger to the flow returned by the view model's updateAllTasksList, ignoring the
 * Unit value itself.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.Flow

class UpdateTaskAssigneeLoad(private val viewModel: ChecklistDetailViewModel) {
    suspend operator fun invoke(unit: Unit): Flow<Any> {
        return viewModel.updateAllTasksList()
    }
}
