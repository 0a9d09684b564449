/*
 * Small view helpers: two ImageView alpha fades lasting 500 ms that report completion through a
 * callback, and a synthetic finger-release event sent to a view.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ext

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView

fun ImageView.animateVisible(onEnd: () -> Unit) {
    val an = AlphaAnimation(0f, 1f).apply {
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) = Unit
            // The animation only changes drawn alpha, not the visibility property, so onEnd is
            // where a caller can set the final visibility.
            override fun onAnimationEnd(animation: Animation?) = onEnd.invoke()
            override fun onAnimationStart(animation: Animation?) = Unit
        })
        duration = 500
    }
    startAnimation(an)
}

/**
 * Without fillAfter the view is drawn fully opaque again once the fade ends, unless onEnd hides
 * it.
 */
fun ImageView.animateGone(onEnd: () -> Unit) {
    AlphaAnimation(1f, 0f).apply {
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) = Unit
            override fun onAnimationEnd(animation: Animation?) = onEnd.invoke()
            override fun onAnimationStart(animation: Animation?) = Unit
        })
        duration = 500
    }.also(this::startAnimation)
}

/**
 * Builds an ACTION_UP with no meta keys at startX and startY, which are read in the view's own
 * coordinates. Its event time is 100 ms after its down time.
 */
fun View.makeActionUpProgrammatically(startX: Float, startY: Float) {
    val event = MotionEvent.obtain(
        SystemClock.uptimeMillis(),
        SystemClock.uptimeMillis() + 100,
        MotionEvent.ACTION_UP,
        startX,
        startY,
        0
    )
    // Dispatching through the view itself runs its normal touch handling, ending a gesture as if
    // the finger had lifted.
    this.dispatchTouchEvent(event)
}
