// Stand-in for SimpleStorage (com.anggrayudi:storage), whose served versions have another API:
// only the members this app calls. Paths are worked out from file:// and external-storage
// document Uris; other Uris give "".
package com.anggrayudi.storage.file

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.webkit.MimeTypeMap
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.net.URLConnection

object DocumentFileCompat {
    fun fromUri(context: Context, uri: Uri): DocumentFile? = when {
        uri.scheme == ContentResolver.SCHEME_FILE -> DocumentFile.fromFile(File(uri.path!!))
        DocumentsContract.isTreeUri(uri) -> DocumentFile.fromTreeUri(context, uri)
        else -> DocumentFile.fromSingleUri(context, uri)
    }
}

fun DocumentFile.getAbsolutePath(): String = when {
    uri.scheme == ContentResolver.SCHEME_FILE -> uri.path.orEmpty()
    uri.authority == "com.android.externalstorage.documents" -> {
        val id = DocumentsContract.getDocumentId(uri)
        val volume = id.substringBefore(':')
        val root = if (volume == "primary") Environment.getExternalStorageDirectory().path else "/storage/$volume"
        File(root, id.substringAfter(':', "")).path
    }
    else -> ""
}

val DocumentFile.absolutePath: String
    @JvmName("absolutePathOf") get() = getAbsolutePath()

/** The path inside its storage volume. */
val DocumentFile.basePath: String
    get() {
        val path = getAbsolutePath()
        val root = Environment.getExternalStorageDirectory().path + "/"
        return when {
            path.startsWith(root) -> path.removePrefix(root)
            path.startsWith("/storage/") -> path.removePrefix("/storage/").substringAfter('/', "")
            else -> path
        }
    }

val DocumentFile.mimeType: String?
    get() = type ?: name?.let { URLConnection.guessContentTypeFromName(it) }

val File.mimeType: String?
    get() = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: URLConnection.guessContentTypeFromName(name)

/**
 * An unreadable file gives null in this stub; SimpleStorage instead tries to reach the same path
 * through storage access that the user has granted.
 */
fun File.toDocumentFile(context: Context): DocumentFile? = if (canRead()) DocumentFile.fromFile(this) else null
