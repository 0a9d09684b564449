// Stand-in for android_audio_mixer, which no registry here serves: only the members this app calls.
// Limitation: no decoder is available, so SEQUENTIAL (the only type) joins the inputs' bytes one
// after another. That is valid for frame streams (MP3, ADTS AAC) only; start() refuses MP4/M4A
// containers, which can't be joined that way. The channel count is not changed.
package zeroonezero.android.audio_mixer

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import zeroonezero.android.audio_mixer.input.AudioInput

class AudioMixer(private val outputPath: String) {
    enum class MixingType { SEQUENTIAL }

    interface ProcessingListener {
        fun onProgress(percentage: Double)
        fun onEnd()
    }

    private val inputs = mutableListOf<AudioInput>()
    private var listener: ProcessingListener? = null

    fun addDataSource(input: AudioInput) {
        inputs += input
    }

    fun setChannelCount(count: Int) {}

    fun setMixingType(type: MixingType) {}

    fun setProcessingListener(listener: ProcessingListener) {
        this.listener = listener
    }

    fun start() {
        inputs.forEach { input ->
            val head = ByteArray(8)
            input.open().use { it.read(head) }
            if (String(head, 4, 4, Charsets.ISO_8859_1) == "ftyp") {
                throw IOException("MP4/M4A inputs can't be joined without a decoder")
            }
        }
    }

    fun processAsync() {
        val main = Handler(Looper.getMainLooper())
        Thread {
            File(outputPath).outputStream().use { out ->
                inputs.forEachIndexed { i, input ->
                    input.open().use { it.copyTo(out) }
                    main.post { listener?.onProgress(100.0 * (i + 1) / inputs.size) }
                }
            }
            main.post { listener?.onEnd() }
        }.start()
    }

    fun release() {
        inputs.clear()
    }
}
