/*
 * Shows the view model's progress when the messages update flow starts and ignores the collector.
 * UpdateActionMessagesInstancesCompletion hides the progress again.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector

import tech.jalvilia.goodwork.app.data.models.responses.GetActionMessagesResponse

/**
 * Расширение для запуска прогресса обновления сообщений на сервере
 */
internal class UpdateActionMessagesInstancesStart(
    private val model: TasksViewModel
) {
    suspend fun invoke(collector: FlowCollector<GetActionMessagesResponse>) {
        model.showProgress()
    }
}
