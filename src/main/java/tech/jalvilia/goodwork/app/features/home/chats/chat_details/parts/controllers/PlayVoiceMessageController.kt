/*
 * Plays a locally stored voice message with MediaPlayer and mirrors its state on a play/pause
 * icon, a waveform seek bar and a time label. The constructor builds the player from the file URI,
 * wires the click toggle and completion listener, shows the stored duration and loads the waveform
 * samples. While playing, a CountDownTimer polls the player to move the label and progress, and
 * user drags on the waveform seek the player. stopPlay releases mp and replaces it with a new
 * player, reattaching the completion listener.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.CountDownTimer
import android.widget.ImageView
import android.widget.TextView
import com.masoudss.lib.SeekBarOnProgressChanged
import com.masoudss.lib.WaveformSeekBar
import java.util.concurrent.TimeUnit
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.utils.getCompatDrawable
import tech.jalvilia.goodwork.app.utils.visible
import timber.log.Timber

class PlayVoiceMessageController(
        val context: Context,
        val ivPlay: ImageView,
        val chart: WaveformSeekBar,
        val tvTimeVoice: TextView,
        val uriForFileLocal: String?,
        val duration: Int?,
        val onPlay: (() -> Unit)? = null
) {

    var mp: MediaPlayer? = null
    var timerDuration: CountDownTimer? = null

    init {
        // MediaPlayer.create returns null when the player can't be prepared, which is why every
        // later use goes through mp?.
        mp = MediaPlayer.create(context, Uri.parse(uriForFileLocal))

        ivPlay.alpha = 1f
        chart.visible()

        ivPlay.setOnClickListener {
            onPlay?.invoke()
            // On pause the label goes back to the stored total duration rather than keeping the
            // elapsed time.
            if (mp?.isPlaying == true) {
                ivPlay.setImageDrawable(context.getCompatDrawable(R.drawable.icon_awesome_play))

                mp?.pause()
                timerDuration?.cancel()
                setDuration()
            } else {
                ivPlay.setImageDrawable(
                        context.getCompatDrawable(R.drawable.icon_awesome_pause_circle)
                )

                mp?.start()
                setTimerDurationSec()
            }
        }

        mp?.setOnCompletionListener {
            stopPlay()
        }

        setDuration()
        uriForFileLocal?.let { getChart(it) }
    }

    fun setDuration() {
        duration?.let {
            // duration is in seconds and getTime expects milliseconds, so 75 becomes 75000 and
            // shows "01:15".
            tvTimeVoice.text = getTime(it * 1000L)
        }
    }

    // Refreshes the elapsed time and waveform progress every 100 ms while playing
    private fun setTimerDurationSec() {
        timerDuration?.cancel()
        timerDuration =
                object : CountDownTimer(999999999, 100) {
                    override fun onTick(millisUntilFinished: Long) {
                        if (mp?.currentPosition != null && mp?.duration != null) {
                            tvTimeVoice.text = getTime(mp?.currentPosition!!.toLong())

                            try {
                                // Gives a percentage from 0 to 100; the two /1000 cancel out, so
                                // position 15000 of 60000 gives 25.
                                val progress =
                                        (mp?.currentPosition?.toFloat()!! / 1000 /
                                                (mp?.duration?.toFloat()!! / 1000) * 100.0)
                                chart.progress = progress.toFloat()
                            } catch (e: Exception) {
                                Timber.d("progress e ${e.message}")
                            }

                            // Stops when the position reaches the duration while still playing,
                            // alongside the completion listener.
                            if (mp?.currentPosition == mp?.duration && mp?.isPlaying == true) {
                                stopPlay()
                            }
                        }
                    }

                    override fun onFinish() {}
                }
        timerDuration?.start()
    }

    private fun getChart(uriForFileLocal: String) {
        chart.sampleFrom = uriForFileLocal
        chart.onProgressChanged = object : SeekBarOnProgressChanged {
            override fun onProgressChanged(
                    waveformSeekBar: WaveformSeekBar,
                    progress: Float,
                    fromUser: Boolean
            ) {
                // Only user drags seek, so progress set by the timer doesn't feed back into
                // seekTo.
                if (fromUser) {
                    val progressPercent = progress / 100

                    // Reverses the tick formula: progress 25 on a 60000 ms file seeks to 15000;
                    // returns early if there is no player.
                    val msec = progressPercent * (mp?.duration ?: return)
                    mp?.seekTo(msec.toInt())
                }
            }
        }
    }

    fun isPlaying() = mp?.isPlaying == true

    fun stopPlay() {
        Timber.d("stopPlay")
        mp?.stop()
        mp?.release()
        timerDuration?.cancel()

        chart.progress = 0f
        ivPlay.setImageDrawable(context.getCompatDrawable(R.drawable.icon_awesome_play))

        // A released player can't be restarted, so a fresh one is created from the same URI so
        // that play works again.
        mp = MediaPlayer.create(context, Uri.parse(uriForFileLocal))
        mp?.setOnCompletionListener {
            stopPlay()
        }
        setDuration()
    }

    /**
     * Truncates to whole seconds and gives 0 when there is no player.
     */
    fun getDurationSec() = (mp?.duration ?: 0) / 1000

    companion object {
        /**
         * 75000 ms gives 1 minute and 75 − 60 = 15 seconds, so "01:15"; null, zero or negative
         * input gives "00:00".
         */
        fun getTime(duration: Long?): String = if (duration != null && duration > 0) {

            val durationMinute = TimeUnit.MINUTES.convert(duration, TimeUnit.MILLISECONDS)
            val durationSeconds = TimeUnit.SECONDS.convert(duration, TimeUnit.MILLISECONDS) -
                    TimeUnit.SECONDS.convert(1, TimeUnit.MINUTES) * durationMinute

            String.format("%02d:%02d", durationMinute, durationSeconds)
        } else {
            "00:00"
        }
    }
}
