/*
 * Holds an optional DocumentFile with an optional id and a downloaded flag, and resolves a display
 * name for the file. getFileName tries the file's own name first. For content uris it next tries
 * the provider's DISPLAY_NAME column, and after that the last segment of the uri path. If anything
 * throws, it returns null.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts

import android.content.Context
import android.database.Cursor
import android.provider.OpenableColumns

import androidx.documentfile.provider.DocumentFile

class AttachmentItem(
        var file: DocumentFile?,
        val fileId: Int? = null,
        var isAlreadyDownloadedFile: Boolean = false

) {
        fun getFileName(context: Context): String? {
                if (file?.name != null) return file?.name
                return try {
                        var result: String? = null
                        // A null uri yields a null scheme, which does not equal "content", so the
                        // query is skipped.
                        if (file?.uri?.scheme.equals("content")) {
                                val cursor: Cursor? = file?.uri?.let { context.contentResolver.query(it, null, null, null, null) }
                                try {
                                        if (cursor != null && cursor.moveToFirst()) {
                                                result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                        }
                                } finally {
                                        // Runs even when reading the column throws, so the cursor
                                        // is closed before the outer catch returns null.
                                        cursor?.close()
                                }
                        }
                        // Fall back to the last segment of the uri path
                        if (result == null) {
                                result = file?.uri?.path
                                val cut = result?.lastIndexOf('/')
                                if (cut != null) {
                                        if (cut != -1) {
                                                // For the path "/docs/report.pdf" the last '/' is at
                                                // index 5, which gives "report.pdf".
                                                result = result?.substring(cut.plus(1))
                                        }
                                }
                        }
                        result
                } catch (e: Exception) {
                        null
                }
        }
}
