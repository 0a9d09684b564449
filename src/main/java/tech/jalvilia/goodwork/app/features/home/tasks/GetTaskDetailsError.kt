/*
 * Error step of the task-details flow, which hides progress and ignores both the collector and the
 * exception it receives.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

internal suspend fun TasksViewModel.getTaskDetailsError(
    collector: FlowCollector<ActionMessage>, e: Throwable
): Unit = hideProgress()
