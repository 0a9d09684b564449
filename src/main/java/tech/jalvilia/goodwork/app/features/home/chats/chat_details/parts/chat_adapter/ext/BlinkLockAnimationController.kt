/*
 * Cross-fades two ImageViews without end: the first fades in while the second fades out, and both
 * reverse together every 600 ms. Both animations are kept in fields, so stopBlink can cancel them
 * without being given the views. No tint is applied or reset here.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ext

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView

import timber.log.Timber

class BlinkLockAnimationController {
    var animation :Animation? = null
    var animation2 :Animation? = null
    fun startBlink(imageView: ImageView, imageView2: ImageView) {
        Timber.d("startBlink")
        animation = AlphaAnimation(0f, 1f).apply {
            setAnimationListener(
                object : Animation.AnimationListener {
                        override fun onAnimationStart(p0: Animation?) {  }
                        override fun onAnimationEnd(p0: Animation?) {   }
                        override fun onAnimationRepeat(p0: Animation?) {  }
                })
        }
        animation?.repeatMode = Animation.REVERSE
        animation?.repeatCount = Animation.INFINITE
        animation?.duration = 600
        imageView.animation = animation
        imageView.animation.start()
        // The reversed range, 1 to 0, uses the same timing and starts right after the first, so
        // this view runs in opposite phase: as one nears full opacity the other nears invisible.
        animation2 = AlphaAnimation(1f, 0f).apply {
            setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation?) {  }
                    override fun onAnimationEnd(p0: Animation?) {   }
                    override fun onAnimationRepeat(p0: Animation?) {  }
                })
        }
        animation2?.repeatMode = Animation.REVERSE
        animation2?.repeatCount = Animation.INFINITE
        animation2?.duration = 600
        imageView2.animation = animation2
        imageView2.animation.start()
    }
    fun stopBlink(){
        animation?.cancel()
        animation2?.cancel()
        // Clearing both fields makes a repeated stopBlink do nothing.
        animation = null
        animation2 = null
    }
}
