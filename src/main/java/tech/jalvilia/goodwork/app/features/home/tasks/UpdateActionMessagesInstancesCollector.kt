package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector

import tech.jalvilia.goodwork.app.data.models.responses.GetActionMessagesResponse

/**
 * Расширение для инициализации конечных действий после обновления сообщений на сервере
 */
internal class UpdateActionMessagesInstancesCollector(
    private val onSuccess: () -> Unit
) : FlowCollector<GetActionMessagesResponse> {
    /**
     * The response is ignored, and onSuccess runs once for each emitted value.
     */
    override suspend fun emit(value: GetActionMessagesResponse) {
        onSuccess()
    }
}
