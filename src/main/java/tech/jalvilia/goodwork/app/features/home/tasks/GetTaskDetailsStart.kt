/*
 * Start step of the task-details flow, which shows progress and does not use the collector.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

internal suspend fun TasksViewModel.getTaskDetailsStart(
    collector: FlowCollector<ActionMessage>
): Unit = showProgress()
