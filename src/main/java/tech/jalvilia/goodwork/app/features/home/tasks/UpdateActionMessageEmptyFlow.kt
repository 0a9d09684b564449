/*
 * Emits one empty file list to the given collector, matching the upload-result type the message
 * update chain consumes.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector

import tech.jalvilia.goodwork.app.data.models.FileTaskResponseItem

/**
 * Расширение для выпуска пустого списка файлов
 */
internal class UpdateActionMessageEmptyFlow() {
    suspend fun invoke(collector: FlowCollector<List<FileTaskResponseItem>>) {
        collector.emit(
            arrayListOf()
        )
    }
}
