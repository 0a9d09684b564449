/*
 * Shows progress when the delete-task flow starts, without using the collector.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TasksViewModel.deleteTaskStart(
    collector: FlowCollector<Int>
): Unit = showProgress()
