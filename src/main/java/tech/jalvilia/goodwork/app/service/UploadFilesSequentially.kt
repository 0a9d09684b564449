package tech.jalvilia.goodwork.app.service

import kotlinx.coroutines.CoroutineScope

// Uploads the selected files one after another, pairing each with its name, size and caption by index.
internal suspend fun FileUploadService.uploadFilesSequentially(scope: CoroutineScope) {
    // Names, sizes and captions are matched to files by index, so each list must be at least as
    // long as files.
    files?.forEachIndexed { idx, _ ->
        uploadFileToChat(
            scope,
            chatId,
            files?.get(idx),
            filesNames?.get(idx),
            filesSizes?.get(idx),
            filesCaptions?.get(idx)
        )
    }
}
