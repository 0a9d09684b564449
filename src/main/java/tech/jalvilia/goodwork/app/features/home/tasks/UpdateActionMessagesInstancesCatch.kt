package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector

import tech.jalvilia.goodwork.app.data.models.responses.GetActionMessagesResponse

/**
 * Расширение для обработки ошибки, полученной при загрузке сообщений на сервер
 */
internal class UpdateActionMessagesInstancesCatch(
    private val model: TasksViewModel
) {
    /**
     * Passes the error to the model and emits nothing, so downstream gets no value after a
     * failure.
     */
    suspend fun invoke(collector: FlowCollector<GetActionMessagesResponse>, e: Throwable) {
        model.handleServerError(model.context, e)
    }
}
