// Stand-in for continuous-audiorecorder, which no registry here serves: only the members this app calls.
// Each start records a new part with MediaRecorder; pause stops it and appends the part to the
// target file (AAC samples remuxed into one MPEG-4 file), so the file is playable after each pause.
package com.github.lassana.recorder

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.media.MediaRecorder
import android.os.Build
import android.util.Log
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer

class AudioRecorderBuilder private constructor(private val context: Context) {
    private var fileName = ""
    private var config = AudioRecorder.MediaRecorderConfig(64000, 1, MediaRecorder.AudioSource.MIC, MediaRecorder.AudioEncoder.AAC)
    private var loggable = false

    fun fileName(fileName: String) = apply { this.fileName = fileName }

    fun config(config: AudioRecorder.MediaRecorderConfig) = apply { this.config = config }

    fun loggable() = apply { loggable = true }

    fun build() = AudioRecorder(context, fileName, config, loggable)

    companion object {
        @JvmStatic
        fun with(context: Context) = AudioRecorderBuilder(context)
    }
}

class AudioRecorder internal constructor(
    private val context: Context,
    private val fileName: String,
    private val config: MediaRecorderConfig,
    private val loggable: Boolean
) {
    class MediaRecorderConfig(val bitRate: Int, val channels: Int, val audioSource: Int, val audioEncoder: Int)

    interface OnStartListener {
        fun onStarted()
        fun onException(e: Exception)
    }

    interface OnPauseListener {
        fun onPaused(activeRecordFileName: String)
        fun onException(e: Exception)
    }

    private val part = File("$fileName.part")
    private var recorder: MediaRecorder? = null

    /**
     * Here start and pause do their work and call their listeners on the caller's thread, so pause
     * blocks while the parts are merged; the library runs both in an AsyncTask and calls back on
     * the main thread.
     */
    fun start(listener: OnStartListener) {
        try {
            @Suppress("DEPRECATION")
            recorder = (if (Build.VERSION.SDK_INT >= 31) MediaRecorder(context) else MediaRecorder()).apply {
                setAudioSource(config.audioSource)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(config.audioEncoder)
                setAudioEncodingBitRate(config.bitRate)
                setAudioChannels(config.channels)
                setOutputFile(part.path)
                prepare()
                start()
            }
            log("started $part")
            listener.onStarted()
        } catch (e: Exception) {
            recorder?.release()
            recorder = null
            listener.onException(e)
        }
    }

    fun pause(listener: OnPauseListener) {
        try {
            val recorder = checkNotNull(recorder) { "Not recording" }
            this.recorder = null
            recorder.stop()
            recorder.release()
            if (!part.exists()) throw FileNotFoundException(part.path)
            val target = File(fileName)
            if (target.exists()) append(target) else if (!part.renameTo(target)) throw IOException("Cannot move $part")
            log("paused, ${target.length()} bytes in $target")
            listener.onPaused(fileName)
        } catch (e: Exception) {
            listener.onException(e)
        }
    }

    private fun append(target: File) {
        val merged = File("$fileName.merged")
        val muxer = MediaMuxer(merged.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        val buffer = ByteBuffer.allocate(1 shl 20)
        val info = MediaCodec.BufferInfo()
        var track = -1
        var offsetUs = 0L
        for (file in listOf(target, part)) {
            val extractor = MediaExtractor().apply { setDataSource(file.path) }
            val format = extractor.getTrackFormat(0)
            extractor.selectTrack(0)
            if (track == -1) track = muxer.addTrack(format).also { muxer.start() }
            var lastUs = 0L
            while (true) {
                info.size = extractor.readSampleData(buffer, 0)
                if (info.size < 0) break
                lastUs = extractor.sampleTime
                info.set(0, info.size, offsetUs + lastUs, extractor.sampleFlags)
                muxer.writeSampleData(track, buffer, info)
                extractor.advance()
            }
            // The next part starts one AAC frame (1024 samples) after this one's last sample.
            offsetUs += lastUs + 1024 * 1_000_000L / format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
            extractor.release()
        }
        muxer.stop()
        muxer.release()
        part.delete()
        if (!merged.renameTo(target)) throw IOException("Cannot move $merged")
    }

    private fun log(message: String) {
        if (loggable) Log.d("AudioRecorder", message)
    }
}
