// Stand-in for android_audio_mixer, which no registry here serves: only the members this app calls.
package zeroonezero.android.audio_mixer.input

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.InputStream

abstract class AudioInput internal constructor() {
    internal abstract fun open(): InputStream
}

/** A local file, or a content Uri read through [context] ([headers] are for remote Uris, which aren't read here). */
class GeneralAudioInput(private val context: Context?, private val uri: Uri, headers: Map<String, String>?) : AudioInput() {
    constructor(path: String) : this(null, Uri.fromFile(File(path)), null)

    override fun open(): InputStream =
        if (context == null || uri.scheme == null || uri.scheme == "file") File(uri.path!!).inputStream()
        else context.contentResolver.openInputStream(uri) ?: error("Cannot open $uri")
}
