package tech.jalvilia.goodwork.app.utils.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class TouchEventInterceptorLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A child's disallow request holds while this event is dispatched, then is cleared before
        // the next one.
        val returnEvent = super.dispatchTouchEvent(ev)
        // Let parents intercept touches again even if a child disallowed it
        requestDisallowInterceptTouchEvent(false)
        return returnEvent
    }

}
