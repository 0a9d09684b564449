/*
 * Start step of the template-fetch flow, which shows progress and does not use the collector.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.features.home.library.parts.Template

internal suspend fun TasksViewModel.getTemplatesStart(
    collector: FlowCollector<ArrayList<Template>>
): Unit = showProgress()
