/*
 * Turns each prepared file from the flow into its own upload flow and merges those uploads. Any
 * upstream failure goes to uploadFileError, and each upload result goes to onFileUploaded together
 * with the chat and caption details.
 */
package tech.jalvilia.goodwork.app.service

import androidx.documentfile.provider.DocumentFile

import java.io.File

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge

// Uploads every file emitted by the flow to the chat and reports the result
@ExperimentalCoroutinesApi
internal suspend fun FileUploadService.uploadFileToChatJob(
	flow: Flow<File>,
	newFileSize: Ref.ObjectRef<String>,
	file: DocumentFile,
	chatId: Int?,
	fileName: String?,
	fileUri: String?,
	caption: String?
) {
	// flatMapMerge collects the inner upload flows concurrently, so results can arrive out of file
	// order. catch only sees failures from above it, so one caught failure ends the whole flow,
	// while an exception thrown inside onFileUploaded is not handled here.
	flow.flatMapMerge { fileForUpload ->
		getUploadFileFlow(fileForUpload, newFileSize, file, chatId, fileName)
	}.catch { throwable ->
		uploadFileError(throwable, fileName)
	}.collect {
		onFileUploaded(it, chatId, fileUri, fileName, caption)
	}
}
