/*
 * Sends a template-fetch failure to handleServerError with the view model's context, without the
 * true flag that the delete-task failure passes.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.features.home.library.parts.Template

internal suspend fun TasksViewModel.getTemplatesFailure(
    collector: FlowCollector<ArrayList<Template>>, e: Throwable
): Unit = handleServerError(context, e)
