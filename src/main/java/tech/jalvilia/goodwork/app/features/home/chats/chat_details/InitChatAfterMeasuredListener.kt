/*
 * Global layout listener that waits until the view has been laid out with a nonzero width and
 * height, then initialises the fragment's voice message controller.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details

import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout

class InitChatAfterMeasuredListener(
    private val view: View,
    private val fragment: ChatDetailsFragment
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            // The listener removes itself before init, so later layout passes do not initialise
            // the controller again.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val layout = view as ConstraintLayout
            fragment.voiceMessageController?.init()
        }
    }
}
