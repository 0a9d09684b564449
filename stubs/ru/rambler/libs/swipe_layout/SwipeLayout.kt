// Stand-in for rambler's swipe-layout, which no registry here serves: only the members this app calls.
// Children with android:layout_gravity start/end are side views: they wait beyond that edge and are
// revealed by dragging the other children (the content) sideways.
package ru.rambler.libs.swipe_layout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class SwipeLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var swipeEnabled = true
    private var offset = 0f
    private var downX = 0f
    private var startOffset = 0f
    private var dragging = false

    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
        if (!enabled) reset()
    }

    fun reset() = moveTo(0f)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        moveTo(offset)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnabled) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> press(ev)
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) {
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnabled) return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> press(ev)
            MotionEvent.ACTION_MOVE -> moveTo(startOffset + ev.x - downX)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                val right = sideWidth(Gravity.RIGHT)
                val left = sideWidth(Gravity.LEFT)
                // Settles at once on release, with no animation, unlike the library, which
                // animates the settle. The layout snaps open once the drag passes half the side
                // view's width: with a 200 px right view, an offset of -120 snaps to -200 and -80
                // returns to 0.
                moveTo(if (offset < -right / 2) -right else if (offset > left / 2) left else 0f)
            }
        }
        return true
    }

    private fun press(ev: MotionEvent) {
        downX = ev.x
        startOffset = offset
        dragging = false
    }

    private fun side(child: View) =
        Gravity.getAbsoluteGravity((child.layoutParams as LayoutParams).gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK

    private fun sideWidth(side: Int) =
        (0 until childCount).map { getChildAt(it) }.filter { side(it) == side }.maxOfOrNull { it.width.toFloat() } ?: 0f

    private fun moveTo(x: Float) {
        offset = x.coerceIn(-sideWidth(Gravity.RIGHT), sideWidth(Gravity.LEFT))
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.translationX = offset + when (side(child)) {
                Gravity.RIGHT -> child.width
                Gravity.LEFT -> -child.width
                else -> 0
            }
        }
    }
}
