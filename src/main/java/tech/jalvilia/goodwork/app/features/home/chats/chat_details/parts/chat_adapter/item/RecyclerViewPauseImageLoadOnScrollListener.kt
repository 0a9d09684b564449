/*
 * Wraps an optional RecyclerView scroll listener. When scrolling becomes idle it calls
 * onEndScroll; any other state calls onStartScroll. Every event is then forwarded to the wrapped
 * listener.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.item

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewPauseImageLoadOnScrollListener(
    private val onStartScroll: () -> Unit,
    private val onEndScroll: () -> Unit,
    private val scrollListener: RecyclerView.OnScrollListener?
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Dragging and settling both count as a start, so one fling can call onStartScroll twice.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) onEndScroll() else onStartScroll()
        scrollListener?.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scrollListener?.onScrolled(recyclerView, dx, dy)
    }

    companion object {
        fun getPauseScrollListener(
            onStartScroll: () -> Unit,
            onEndScroll: () -> Unit,
            scrollListener: RecyclerView.OnScrollListener? = null
        ) = RecyclerViewPauseImageLoadOnScrollListener(onStartScroll, onEndScroll, scrollListener)
    }
}
