/*
 * Extension helpers for handling user files on Android: they check the type and size of a
 * DocumentFile or a file name, format sizes for display, save network bodies and bitmaps to disk,
 * open files in other apps and join two audio files. Type checks take a MIME type from the
 * DocumentFile itself, or from its absolute path when it is not a plain file, and match substrings
 * such as image or video. Size helpers divide by 1024 at each step from bytes up, and the string
 * helpers build on them so getFileInfo can choose between Kb and Mb. Opening a file tries the
 * document's own URI first and falls back to a FileProvider URI built from its absolute path.
 */
package tech.jalvilia.goodwork.app.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile

import com.anggrayudi.storage.file.DocumentFileCompat
import com.anggrayudi.storage.file.absolutePath
import com.anggrayudi.storage.file.basePath
import com.anggrayudi.storage.file.mimeType

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URLConnection

import kotlin.io.NoSuchFileException
import kotlin.io.forEachBlock

import okhttp3.ResponseBody

import tech.jalvilia.goodwork.app.features.home.gallery.GalleryDetailActivity

import timber.log.Timber

import zeroonezero.android.audio_mixer.AudioMixer
import zeroonezero.android.audio_mixer.input.AudioInput
import zeroonezero.android.audio_mixer.input.GeneralAudioInput

fun Context.persistImage(bitmap: Bitmap): File? {
    // Write the bitmap as a PNG into the app's private files directory.
    val filename = "signature_${System.currentTimeMillis()}.png"
    // A null filesDir leaves result null, so the FileOutputStream constructor below throws and the
    // catch returns null.
    var result = filesDir?.let { File(it, filename) }
    try {
        val outputStream: OutputStream = FileOutputStream(result)
        // PNG is lossless, so the quality value of 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.flush()
        outputStream.close()

    } catch (e: Exception) {
        Log.e(this.javaClass.simpleName, "Error writing bitmap", e)
        // Any failure during the write is reported to the caller as a null file.
        result = null
    }

    return result
}

@Throws(FileNotFoundException::class)
fun androidx.documentfile.provider.DocumentFile.toBase64(context: Context): String {
    val inputStream = context.contentResolver.openInputStream(this.uri)
    inputStream?.use { it.readBytes() }

    // A second stream is opened because the bitmap decoder needs to read the content from its
    // start.
    val is2 = context.contentResolver.openInputStream(this.uri)
    val bitmap = is2?.use { BitmapFactory.decodeStream(BufferedInputStream(it)) }

    // calculate aspect ratio
    val aspectRatio = (bitmap?.height?.toFloat() ?: 2f) / ((bitmap?.width?.toFloat() ?: 1f))
    // The output is a thumbnail 48 pixels wide whose height keeps the source ratio. A 1000x2000
    // image gives a ratio of 2.0 and a 48x96 result. When decoding fails the ratio falls back to
    // 2/1, but bitmap2 is then null.
    val width = 48
    val height = width * aspectRatio

    // resize the bitmap
    val bitmap2 = bitmap?.let { Bitmap.createScaledBitmap(it, width, height.toInt(), false) }

    val outputStream = ByteArrayOutputStream()
    bitmap2?.compress(
        Bitmap.CompressFormat.PNG,
        100,
        outputStream
    )
    Timber.d("outputStream.toByteArray() ${outputStream.toByteArray()}")
    // Base64.DEFAULT inserts line breaks into long output. If the bitmap could not be decoded,
    // nothing was compressed and the encoded output holds no image data.
    return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
}

/**
 * Passes for null or empty files because a missing length counts as 0. The limit is strict, so
 * exactly 104,857,600 bytes fails.
 */
fun androidx.documentfile.provider.DocumentFile?.checkFileSize(): Boolean {
    Timber.d("checkFileSize ${this?.length()?.div(1024 * 1024)}")
    // maximum of 100 MB of data.
    return (this?.length() ?: 0) < 100 * 1024 * 1024
}

fun androidx.documentfile.provider.DocumentFile?.isImage(): Boolean {
    try {
        var mimeType: String? = null
        // A plain file uses the document's MIME type. A null receiver or a non-file document goes
        // to the path branch, where File(null) throws and the catch returns false.
        if (this != null && this.isFile) {
            mimeType = this.mimeType
            Timber.d("DocumentFile isImage type $mimeType")
            if (mimeType?.contains("image") != true) {
                return false
            }
        } else {
            val imageFile = File(this?.absolutePath)
            Timber.d("DocumentFile isImage type " + imageFile.mimeType)
            mimeType = imageFile.mimeType
            if (imageFile.mimeType?.contains("image") != true) {
                return false
            }
        }
        // SVG types are rejected even though they contain "image", so "image/svg+xml" returns
        // false.
        return mimeType != null && !mimeType.isNotAllowedImage()
    } catch (e: Exception) {
        return false
    }
}

/**
 * True for any string containing "svg". Null is treated as allowed.
 */
fun String?.isNotAllowedImage(): Boolean = this?.contains("svg") ?: false

/**
 * Follows the same two branches as the DocumentFile isImage check, but excludes nothing beyond
 * requiring "video" in the type.
 */
fun androidx.documentfile.provider.DocumentFile?.isVideo(): Boolean {
    try {
        if (this != null && this.isFile) {
            val mimeType = this.mimeType
            Timber.d("DocumentFile isImage type $mimeType")
            return mimeType?.contains("video") == true

        } else {
            val imageFile = File(this?.absolutePath)
            Timber.d("DocumentFile isImage type " + imageFile.mimeType)

            return imageFile.mimeType?.contains("video") == true
        }
    } catch (e: Exception) {
        return false
    }
}

fun String.isImage(): Boolean {
    // The guess is made from the name's extension alone. An unknown or missing extension gives
    // null, and the result is then false.
    val contentType = URLConnection.guessContentTypeFromName(this)
    Timber.d("isImage $this")
    Timber.d("isImage mimeType $contentType")
    return contentType?.startsWith("image") ?: false
}

fun String.isDoc(): Boolean {
    val contentType = URLConnection.guessContentTypeFromName(this)
    Timber.d("isDoc $this")
    Timber.d("isDoc mimeType $contentType")
    // Matches the guessed type exactly against the FileTypes.DOCUMENTS collection rather than by
    // prefix.
    return contentType != null && contentType in FileTypes.DOCUMENTS
}

fun String.isVideo(): Boolean {
    val contentType = URLConnection.guessContentTypeFromName(this)
    Timber.d("isVideo $this")
    Timber.d("isVideo mimeType $contentType")
    return contentType?.startsWith("video") ?: false
}


fun String.toDocumentFile(context: Context?): androidx.documentfile.provider.DocumentFile? {
    val uri = Uri.parse(this)
    // A null context yields null instead of a document.
    return if (context != null) DocumentFile.fromSingleUri(context, uri) else null
}

fun DocumentFile?.getFileName(): String {
    // Prefixes the current time in milliseconds so repeated names do not collide, for example
    // "123_a.pdf". A null document or name produces "123_null".
    return "${System.currentTimeMillis()}_${this?.name}"
}

fun DocumentFile?.getFileInfo(): String {
    Timber.d("getFileInfo this ${this?.absolutePath}")
    Timber.d("getFileInfo this?.name ${this?.name}")
    try {
        if (this != null && this.isFile) {
            // Sizes above 1 Mb show two decimals, and smaller ones show whole Kb. 3,145,728 bytes
            // gives "3.00Mb", and 512,000 bytes gives 0.49 Mb, so it shows "500Kb".
            val f = if (this.getSizeInMb() > 1) this.sizeStrWithMb(2) else this.sizeStrWithKb(0)
            return "${this.name} ($f)"

        } else {
            val f = File(this?.absolutePath)
            val docFile = DocumentFile.fromFile(f)
            // For a path-based document, the name below drops everything up to the first
            // underscore, so "123_report.pdf" displays as "report.pdf". A name without an
            // underscore is kept whole.
            val size = if (docFile.getSizeInMb() > 1) docFile.sizeStrWithMb(2) else docFile.sizeStrWithKb(0)
            return try {
                "${docFile.name?.substringAfter("_")} ($size)"
            } catch (e: Exception) {
                "${docFile.name} ($size)"

            }
        }
    } catch (e: Exception) {

        // Any failure, including a null receiver on the path branch, collapses to this fixed text.
        return "Cannot identify file"
    }
}


// Get size in different variant

fun androidx.documentfile.provider.DocumentFile.getSize(): Double {
    // A missing file reports 0 bytes rather than whatever length() would give.
    return if (!this.exists()) {
        0.0
    } else {
        this.length().toDouble()
    }
}

fun DocumentFile.getSizeInKb(): Double {
    return this.getSize() / 1024
}

fun DocumentFile.getSizeInMb(): Double {
    return this.getSizeInKb() / 1024
}

fun DocumentFile.getSizeInGb(): Double {
    return this.getSizeInMb() / 1024
}

fun DocumentFile.getSizeInTb(): Double {
    return this.getSizeInGb() / 1024
}

// Get size in different variant to String

fun DocumentFile.sizeStr(): String {
    return getSize().toString()
}

fun DocumentFile.sizeStrInKb(decimals: Int = 0): String {
    // The decimals argument is spliced into the format pattern, so 2 gives "%.2f". Kotlin's
    // String.format uses the default locale, so the decimal separator can be a comma.
    return "%.${decimals}f".format(getSizeInKb())
}

fun DocumentFile.sizeStrInMb(decimals: Int = 0): String {
    return "%.${decimals}f".format(getSizeInMb())
}

fun DocumentFile.sizeStrInGb(decimals: Int = 0): String {
    return "%.${decimals}f".format(getSizeInGb())
}

// Get size in different variant with measure unit name as suffix

fun DocumentFile.sizeStrWithBytes(): String {
    return "${sizeStr()}b"
}

fun DocumentFile.sizeStrWithKb(decimals: Int = 0): String {
    return "${sizeStrInKb(decimals)}Kb"
}

fun DocumentFile.sizeStrWithMb(decimals: Int = 0): String {
    return "${sizeStrInMb(decimals)}Mb"
}

fun DocumentFile.sizeStrWithGb(decimals: Int = 0): String {
    return "${sizeStrInGb(decimals)}Gb"
}

// file saving

fun ResponseBody.saveFile(destinationFile: File) {
    // copyTo uses its default buffer, and both streams are closed by use. The copied byte count is
    // discarded.
    byteStream()?.let { inputStream ->
        saveToFile(inputStream, destinationFile)

    }
}

private fun saveToFile(inputStream: InputStream, file: File): Long =
    inputStream.use { input ->
        file.outputStream().use { output ->
            input.copyTo(output)
        }
    }

@SuppressLint("Range")
private fun queryName(context: Context?, uri: Uri): String? {
    // Only the first row's display-name column is read. A null context or a failed query gives a
    // null name.
    val returnCursor: Cursor? = context?.contentResolver?.query(uri, null, null, null, null)
    val nameIndex: Int? = returnCursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME)
    returnCursor?.moveToFirst()
    val name = nameIndex?.let { returnCursor?.getString(it) }
    returnCursor?.close()
    return name
}

@Throws(IOException::class)
fun Context?.saveFile(body: ResponseBody?, path: String): String {
    Log.d("saveFile", "saveFile $body")
    // Callers get the path on success and an empty string on a null body or any exception.
    if (body == null)
        return ""
    var input: InputStream? = null
    try {
        input = body.byteStream()
        Log.d("saveFile", "path $path")

        // Opening by path creates the file or truncates an existing one before writing.
        val fos = FileOutputStream(path)
        fos.use { output ->
            val buffer = ByteArray(4 * 1024) // or other buffer size
            var read: Int
            // Copies in 4 KB chunks until read returns -1 at end of stream.
            while (input.read(buffer).also { read = it } != -1) {
                output.write(buffer, 0, read)
            }
            output.flush()
        }

        return path
    } catch (e: Exception) {
        Log.d("saveFile", e.toString())
        return ""
    } finally {
        // The output stream is closed by use, and the input is closed here on both the success and
        // failure paths.
        input?.close()
    }
}

fun Context.getFileFromContentUri(uri: Uri?): DocumentFile? {
    val result = uri?.let {
        val file = DocumentFileCompat.fromUri(this, uri)
        // A document without a resolvable base path is treated as not found, and null is returned.
        if (file != null && file.basePath != null) file else null
    }

    return result
}

fun Context.openFile(file: androidx.documentfile.provider.DocumentFile?) {

    Timber.d("file?.isFile ${file?.isFile}")


    try {
        if (file?.isFile == true) {
            try {
                // For a plain file, this first tries the document's own URI and MIME type. Any
                // exception, such as no matching app, falls through to the FileProvider attempt.
                return this.openViaUsualFile(file)
            } catch (e: Exception) {
            }

            // open with provider if this method is not able to open
            this.openViaProvider(file)
        } else {
            this.openViaProvider(file)
        }

    } catch (e: Exception) {

        // Reached only when the provider attempt also throws, or when the fallback is the only
        // path taken.
        Toast.makeText(
            this,
            "Can't find program on your device to open this file",
            Toast.LENGTH_LONG
        )
            .show()
        Timber.d("openFile  Exception ${e.message}")
    }
}

fun Context.openViaUsualFile(file: androidx.documentfile.provider.DocumentFile?) {
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    intent.setDataAndType(file?.uri, file?.mimeType)
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    ContextCompat.startActivity(this, intent, null)

}

fun Context.openViaProvider(file: androidx.documentfile.provider.DocumentFile?) {
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    // The MIME type for the intent is looked up from the provider URI, not from the document.
    val uri = file.getUriFromProvider(this)
    intent.setDataAndType(
        uri, this.contentResolver.getType(uri)
    )
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    ContextCompat.startActivity(this, intent, null)

}

fun androidx.documentfile.provider.DocumentFile?.getUriFromProvider(context: Context): Uri {
    // The authority must equal the package name plus ".provider" as declared for the app's
    // FileProvider. FileProvider throws IllegalArgumentException for paths outside its configured
    // roots.
    return FileProvider.getUriForFile(
        context,
        context.packageName + ".provider",
        File(this?.absolutePath)
    )
}

fun androidx.documentfile.provider.DocumentFile?.getRealUri(context: Context): Uri {
    // Plain files keep their own URI, and everything else, including null, goes through the
    // FileProvider.
    return if (this != null && this.isFile) this.uri else this.getUriFromProvider(context)
}

fun Activity?.openGallery(pos: Int, files: ArrayList<String>) {
    this?.startActivity(
        GalleryDetailActivity.newIntentWithContent(this, pos, files)
    )
}

fun Context.getType(uri: Uri): String? {
    // Returns a file extension, not a MIME type, so "image/png" maps to "png". An unknown or null
    // type gives null.
    return MimeTypeMap.getSingleton()
        .getExtensionFromMimeType(contentResolver.getType(uri))
}

fun File.delete() {
    if (exists()) {
        val deleted = delete()
        if (deleted) {
            Timber.d("file Deleted :")
        } else {
            Timber.d("file not  Deleted :")
        }
    }
}

@Throws(IOException::class)
fun File.appendAll(bufferSize: Int = 4096, vararg files: File) {
    // The receiver must already exist as a regular file. The other files are appended in the given
    // order.
    if (!exists()) {
        throw NoSuchFileException(this, reason = "File doesn't exist.")
    }
    if (isDirectory) {
        throw IllegalArgumentException("The file is a directory.")
    }
    // The true flag opens the stream in append mode, so existing content is kept.
    FileOutputStream(this, true).use {
        for (file in files) {
            // Missing entries and directories are skipped without error.
            if (!file.isDirectory && file.exists()) {
                file.forEachBlock(bufferSize) { buffer: ByteArray, bytesRead: Int ->
                    it.write(buffer, 0, bytesRead)
                }
            }
        }
    }
}

@Throws(IOException::class)
fun mergeSongs(
    context: Context?,
    mergedFile: File,
    mp3File1: File,
    mp3File2: File,
    onSuccess: () -> Unit
) {
    val audioInput1: AudioInput = GeneralAudioInput(mp3File1.absolutePath)
    //Obtain file path of audio file from anywhere and add it into Audio Input(GeneralAudioInput)
    val audioInput2: AudioInput =
        GeneralAudioInput(context, Uri.parse(mp3File2.absolutePath), null)
    val audioMixer = AudioMixer(mergedFile.absolutePath)
    //For providing output of AudioMixer and adding Audios files in it

    audioMixer.addDataSource(audioInput1)
    audioMixer.addDataSource(audioInput2)

    // The merged output is mono, and SEQUENTIAL plays the second input after the first rather than
    // overlapping them.
    audioMixer.setChannelCount(1)
    audioMixer.setMixingType(AudioMixer.MixingType.SEQUENTIAL)


    audioMixer.setProcessingListener(object : AudioMixer.ProcessingListener {
        override fun onProgress(percentage: Double) {}
        override fun onEnd() {

            // The callback runs before the mixer is released, and progress updates are ignored.
            onSuccess()
            audioMixer.release()
        }
    })
    audioMixer.start()
    // Processing runs asynchronously, so this function returns before the merged file is complete.
    audioMixer.processAsync()


}
