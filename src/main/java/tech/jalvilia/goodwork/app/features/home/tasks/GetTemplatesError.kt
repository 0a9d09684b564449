/*
 * Error step of the template-fetch flow, which hides progress and ignores the collector and the
 * exception.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.features.home.library.parts.Template

internal suspend fun TasksViewModel.getTemplatesError(
    collector: FlowCollector<ArrayList<Template>>, e: Throwable
): Unit = hideProgress()
