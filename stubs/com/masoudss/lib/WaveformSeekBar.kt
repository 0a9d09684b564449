// Stand-in for waveformSeekBar, which no registry here serves: only the members this app calls.
// No audio decoder is available here, so the bars are drawn from the file's bytes (the mean distance
// of each slice's bytes from the middle value), not from decoded audio amplitudes.
package com.masoudss.lib

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.io.File
import kotlin.math.abs

interface SeekBarOnProgressChanged {
    fun onProgressChanged(waveformSeekBar: WaveformSeekBar, progress: Float, fromUser: Boolean)
}

class WaveformSeekBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var bars = FloatArray(0)

    var onProgressChanged: SeekBarOnProgressChanged? = null

    private var fromUser = false

    /** 0 to 100. */
    var progress = 0f
        set(value) {
            field = value.coerceIn(0f, 100f)
            invalidate()
            onProgressChanged?.onProgressChanged(this, field, fromUser)
        }

    /** A file path or a file:// URI. */
    var sampleFrom: String? = null
        set(value) {
            field = value
            bars = value?.let { sample(File(if (it.startsWith("file:")) Uri.parse(it).path!! else it).readBytes()) } ?: FloatArray(0)
            invalidate()
        }

    private fun sample(bytes: ByteArray): FloatArray {
        val count = minOf(BARS, bytes.size)
        val means = FloatArray(count) { bar ->
            val from = bytes.size * bar / count
            val to = bytes.size * (bar + 1) / count
            (from until to).sumOf { abs(bytes[it].toInt()) }.toFloat() / (to - from)
        }
        val max = means.maxOrNull() ?: 0f
        return if (max > 0) FloatArray(count) { means[it] / max } else means
    }

    override fun onDraw(canvas: Canvas) {
        if (bars.isEmpty()) return
        val step = width.toFloat() / bars.size
        val played = width * progress / 100
        bars.forEachIndexed { i, level ->
            val x = i * step
            val half = maxOf(level * height / 2, 1f)
            paint.color = if (x < played) Color.DKGRAY else Color.LTGRAY
            canvas.drawRect(x + step * 0.2f, height / 2 - half, x + step * 0.8f, height / 2 + half, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || width == 0) return false
        parent?.requestDisallowInterceptTouchEvent(true)
        fromUser = true
        progress = event.x / width * 100
        fromUser = false
        return true
    }

    private companion object {
        const val BARS = 60
    }
}
