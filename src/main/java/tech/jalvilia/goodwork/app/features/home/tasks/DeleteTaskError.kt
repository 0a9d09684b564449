/*
 * Hides progress for the delete-task error step and ignores both the collector and the exception.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TasksViewModel.deleteTaskError(
    collector: FlowCollector<Int>, e: Throwable
): Unit = hideProgress()
