/*
 * Sends an action message once its files are uploaded. File ids from each upload result go into
 * the request's attachments, then the update call runs and each result is published and reported
 * through onSuccess. Progress is hidden on completion, normal or failed.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import tech.jalvilia.goodwork.app.data.models.FileTaskResponseItem
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageRequest

/**
 * Выполнение задачи по отправке сообщения к Action
 */
internal class UpdateActionMessageCoroutine(
    private val flowUploadFilesForTask: Flow<List<FileTaskResponseItem>>,
    private val request: UpdateActionMessageRequest,
    private val model: TasksViewModel,
    private val id: Int?,
    private val onSuccess: () -> Unit
) {

    suspend fun run() {
        flowUploadFilesForTask
            .map { serverFiles ->
                serverFiles.forEach {
                    // Files without an id are skipped, and ids accumulate in the same request
                    // object across emissions.
                    request?.attachments?.add(it.id ?: return@forEach)
                }
            }
            .flatMapMerge {
                model.actionMessageUpdate(
                    id,
                    request
                )
            }
            .onStart {
                model.updateActionMessageStart(this)
            }
            .onCompletion {
                model.hideProgress()
            }
            .catch {
                // Catches failures from the uploads, the start step and the update, but not from
                // the collect block below.
                model.handleServerError(model.context, it)
            }
            .collect {
                model.appSession.onActionMessageChanged.produce(it)
                onSuccess()
            }
    }
}
