package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector

import tech.jalvilia.goodwork.app.data.models.responses.GetActionMessagesResponse

/**
 * Расширение для скрытия прогресса обновления сообщений на сервере после завершения
 */
internal class UpdateActionMessagesInstancesCompletion(
    private val model: TasksViewModel
) {
    /**
     * Hides progress whatever the cause. Cause is null on normal completion.
     */
    suspend fun invoke(collector: FlowCollector<GetActionMessagesResponse>, cause: Throwable?) {
        model.hideProgress()
    }
}
