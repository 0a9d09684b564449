/*
 * Slides an ImageView up and down without end. startBounce keeps the TranslateAnimation in a field
 * so that stopBounce can cancel it and drop the reference.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ext

import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView

class BounceAnimationController {
    var animation :Animation? = null
    fun startBounce(imageView: ImageView) {
        // The start Y offset is the view's current height, so a 48 px view rises from 48 px below
        // its place to 0. Before layout the height is 0 and the view does not move.
        animation = TranslateAnimation(0f, 0f, imageView.height.toFloat(), 0f).apply {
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
    }
    fun stopBounce(imageView: ImageView){
        animation?.cancel()
        animation = null
    }
}
