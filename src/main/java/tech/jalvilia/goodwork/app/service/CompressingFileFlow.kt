package tech.jalvilia.goodwork.app.service

import androidx.documentfile.provider.DocumentFile
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.utils.getFilePathFromUri
import timber.log.Timber
import java.io.File

/**
 * Emits one compressed copy of the image behind the document, read through its resolved file path,
 * or null when the document has no resolvable file path.
 */
internal suspend fun FlowCollector<File?>.emitCompressedFile(file: DocumentFile, service: FileUploadService) {
    val filePathFromUri = file.getFilePathFromUri(service.applicationContext)
    Timber.d("fileUri ${filePathFromUri?.path}")
    val path = filePathFromUri?.path ?: return emit(null)
    emit(Compressor.compress(
            context = service.applicationContext,
            imageFile = File(path)) {
        // Quality 90 on a 0–100 scale. Other default constraint values still apply.
        default(quality = 90)
    })
}
