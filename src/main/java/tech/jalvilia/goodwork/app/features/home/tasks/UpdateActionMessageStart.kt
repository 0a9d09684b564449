/*
 * Start step of the action-message update flow, which shows progress and does not use the
 * collector.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

internal suspend fun TasksViewModel.updateActionMessageStart(
    collector: FlowCollector<ActionMessage>
): Unit = showProgress()
