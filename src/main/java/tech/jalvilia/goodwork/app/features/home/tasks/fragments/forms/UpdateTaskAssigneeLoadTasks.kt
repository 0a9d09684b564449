/*
 * Refreshes the task lists through model.updateAllTasksList, ignoring its Unit argument.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

private class UpdateTaskAssigneeLoadTasks(val model: FormDetailsViewModel) {
    suspend operator fun invoke(unit: Unit) = model.updateAllTasksList()
}
