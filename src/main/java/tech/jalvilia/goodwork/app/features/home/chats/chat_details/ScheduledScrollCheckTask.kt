/*
 * Timer task that hands the scroll state check to the UI thread. When the fragment has no
 * activity, that run is skipped.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details

import androidx.recyclerview.widget.RecyclerView
import java.util.TimerTask

class ScheduledScrollCheckTask(private val fragment: ChatDetailsFragment, private val recyclerView: RecyclerView) :
    TimerTask() {
    override fun run() {
        fragment.activity?.runOnUiThread(ScrollStateUpdateRunnable(fragment, recyclerView))
    }
}
