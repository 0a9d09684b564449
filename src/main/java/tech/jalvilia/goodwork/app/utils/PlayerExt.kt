/*
 * Plays a raw audio resource once and releases the player when playback completes.
 */
package tech.jalvilia.goodwork.app.utils

import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes

fun Context.play(@RawRes raw: Int) {
    val player = MediaPlayer.create(this, raw)
    player.setOnCompletionListener { it.release() }
    player.start()
}
