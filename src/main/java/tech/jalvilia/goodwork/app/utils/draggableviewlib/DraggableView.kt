/*
 * Attaches one touch listener to the view. On down it records the finger's offset from the view.
 * On move it shifts the view with the finger, clamped inside its parent. On up or cancel in
 * STICKY_XY mode it puts the view back at its start position. A long press is posted on down and
 * cancelled by any move or release, so onLongPress fires only when the finger stays down without
 * any move event for the system long-press timeout.
 */
package tech.jalvilia.goodwork.app.utils.draggableviewlib

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Makes a view draggable inside its parent. STICKY_XY returns it to where it started when released.
 */
@SuppressLint("ClickableViewAccessibility")
class DraggableView<T : View>(
    val view: T,
    val mode: Mode,
    val animated: Boolean,
    val listener: DraggableListener
) {
    enum class Mode { NON_STICKY, STICKY_XY }

    var onTapped = false
    private val state = DraggableViewState(isMoving = false, isLongPressRegistered = false)
    private val longPress = Runnable {
        state.isLongPressRegistered = true
        listener.onLongPress(view)
    }

    init {
        // x and y are read once here, before any touch, so a view not yet laid out records its
        // pre-layout position as the place to return to.
        val startX = view.x
        val startY = view.y
        var dX = 0f
        var dY = 0f
        view.setOnTouchListener { v, event ->
            val parent = v.parent as? View
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Offsets between the view's position and the raw screen touch point, so the
                    // same spot of the view stays under the finger while moving.
                    dX = v.x - event.rawX
                    dY = v.y - event.rawY
                    state.isMoving = false
                    state.isLongPressRegistered = false
                    v.postDelayed(longPress, ViewConfiguration.getLongPressTimeout().toLong())
                    listener.onMoveDown(v)
                }
                MotionEvent.ACTION_MOVE -> {
                    state.isMoving = true
                    v.removeCallbacks(longPress)
                    // The upper bound is the largest of 0, the parent's free space and the start
                    // position, so a view that starts beyond the free space is not forced back in.
                    // Example: parent width 500, view width 100, startX 450 keeps x within 0..450.
                    v.x = (event.rawX + dX).coerceIn(0f, maxOf(0f, (parent?.width ?: 0) - v.width.toFloat(), startX))
                    v.y = (event.rawY + dY).coerceIn(0f, maxOf(0f, (parent?.height ?: 0) - v.height.toFloat(), startY))
                    listener.onPositionChanged(v)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.removeCallbacks(longPress)
                    state.isMoving = false
                    if (mode == Mode.STICKY_XY) {
                        if (animated) v.animate().x(startX).y(startY).setDuration(150).start()
                        else { v.x = startX; v.y = startY }
                    }
                    listener.onMoveUp(v)
                }
            }
            // Returning true consumes every event, so the view's own click handling never receives
            // them.
            true
        }
    }
}
