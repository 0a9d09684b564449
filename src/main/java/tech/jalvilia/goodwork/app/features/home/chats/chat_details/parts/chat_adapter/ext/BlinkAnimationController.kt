/*
 * Makes an ImageView pulse. startBlink tints it with colorPrimary and starts an endless fade,
 * keeping that animation in a field. stopBlink cancels the stored fade and tints the view grey.
 * Only the most recently started animation is held, so stopBlink cancels that one alone.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ext

import android.graphics.PorterDuff
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView

import androidx.core.content.ContextCompat

import tech.jalvilia.goodwork.app.R

import timber.log.Timber

class BlinkAnimationController {
    var animation :Animation? = null
    fun startBlink(imageView: ImageView) {
        Timber.d("startBlink")
        imageView.setColorFilter(ContextCompat.getColor(imageView.context,R.color.colorPrimary),PorterDuff.Mode.SRC_IN)
        animation = AlphaAnimation(0f, 1f).apply {
            setAnimationListener(
                object : Animation.AnimationListener{
                        override fun onAnimationStart(p0: Animation?) {  }
                        override fun onAnimationEnd(p0: Animation?) {   }
                        override fun onAnimationRepeat(p0: Animation?) {  }
                })
        }
        // REVERSE with INFINITE makes alpha climb from 0 to 1 in 600 ms and fall back over the
        // next 600 ms, a 1.2 s cycle that runs until cancel().
        animation?.repeatMode = Animation.REVERSE
        animation?.repeatCount = Animation.INFINITE
        animation?.duration = 600
        imageView.animation = animation
        imageView.animation.start()
    }
    fun stopBlink(imageView: ImageView){
        imageView.setColorFilter(ContextCompat.getColor(imageView.context,R.color.grey),PorterDuff.Mode.SRC_IN)
        animation?.cancel()
        animation = null
    }
}
