/*
 * Passes a delete-task failure to handleServerError with the context and the third argument set to
 * true.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TasksViewModel.deleteTaskFailure(
    collector: FlowCollector<Int>, e: Throwable
): Unit = handleServerError(context, e, true)
