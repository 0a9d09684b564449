package tech.jalvilia.goodwork.app.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation

import timber.log.Timber

/**
 * Shrinks a visible view to nothing about its centre. Views that are not visible are left alone.
 */
fun View.growDownView(duration: Long, onStart: (() -> Unit)? = null, onEnd: (() -> Unit)? = null ) {
	if (visibility == View.VISIBLE) {
		val anim = ScaleAnimation(
			1F, 0F, // Start and end values for the X axis scaling
			1F, 0F, // Start and end values for the Y axis scaling
			Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
			Animation.RELATIVE_TO_SELF, 0.5f // Pivot point of Y scaling
		)
		anim.fillAfter = true
		anim.duration = duration

		anim.setAnimationListener(object : Animation.AnimationListener {
			override fun onAnimationStart(animation: Animation) {
				onStart?.invoke();
			}

			override fun onAnimationEnd(animation: Animation) {
				onEnd?.invoke();
			}

			override fun onAnimationRepeat(animation: Animation) {
			}
		})
		// The view is hidden before the animation starts. It is still drawn while the animation
		// runs, and it stays hidden afterwards.
		visibility = View.INVISIBLE
		startAnimation(anim)
	}
}


/**
 * Grows a hidden or gone view from nothing about its centre. A view that is already visible is
 * left alone.
 */
fun View.growUpView(duration: Long, onStart: (() -> Unit)? = null, onEnd: (() -> Unit)? = null) {
	Timber.d("growUpView this.visibility ${this.visibility}" )
	if (visibility != View.VISIBLE) {
		Timber.d(" val anim = ScaleAnimation")
		val anim = ScaleAnimation(
			0F, 1F, // Start and end values for the X axis scaling
			0F, 1F, // Start and end values for the Y axis scaling
			Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
			Animation.RELATIVE_TO_SELF, 0.5f // Pivot point of Y scaling
		)
		anim.fillAfter = true
		anim.duration = duration
		anim.setAnimationListener(object : Animation.AnimationListener {
			override fun onAnimationStart(animation: Animation) {
				onStart?.invoke();
			}

			override fun onAnimationEnd(animation: Animation) {
				onEnd?.invoke();
			}

			override fun onAnimationRepeat(animation: Animation) {
			}
		})
		visibility = View.VISIBLE
		startAnimation(anim)
	}
}

/**
 * Jumps to 400 px below its place, fully transparent, then fades in while sliding up. startDelay
 * is in milliseconds.
 */
fun View.slideFromBottom(startDelay: Long = 0, duration: Long) {
	translationY = 400f
	alpha = 0f
	with(animate()) {
		interpolator = LinearInterpolator()
		setDuration(duration)
		setStartDelay(startDelay)
		alpha(1f)
		translationY(0f)
		start()
	}
}


/**
 * Visibility is not changed, so the view keeps its layout space after fading out.
 */
fun View.slideToBottom(startDelay: Long = 0, duration: Long) {
	translationY = 0f
	alpha = 1f
	with(animate()) {
		interpolator = LinearInterpolator()
		setDuration(duration)
		setStartDelay(startDelay)
		alpha(0f)
		translationY(400f)
		start()
	}
}
