/*
 * Tracks a page counter and attaches scroll listeners to a NestedScrollView or RecyclerView. When
 * content is scrolled to its end, a listener increments page and calls onEndList. The class never
 * writes isLoading or isLastPage itself. The caller must set isLoading around each fetch and set
 * isLastPage when data runs out; otherwise every end event requests another page. All listeners
 * attached through one instance share its page.
 */
package tech.jalvilia.goodwork.app.utils.scrolls

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

/**
 * Pagination util
 */
class PaginationController {

    companion object {
        const val BASE_PAGE = 0
    }

    var page: Int = BASE_PAGE
    var isLoading: Boolean = false
    var isLastPage: Boolean = false

    fun clearPage() {
        // Resets to 1, not BASE_PAGE, so after clearing, the first end-of-list load bumps page to
        // 2.
        page = BASE_PAGE + 1
    }

    fun init(
        nestedScrollView: NestedScrollView,
        onEndList: () -> Unit
    ) {
        nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
            Timber.d("isLastPage ${isLastPage}")
            Timber.d("isLoading ${isLoading}")
            // Only the last child is measured, since its bottom edge marks the end of the
            // scrollable content.
            val view = nestedScrollView.getChildAt(nestedScrollView.childCount - 1)

            // Zero exactly at the bottom: bottom 2000, height 800, scrollY 1200 gives 2000 - 2000
            // = 0. Stopping one pixel short gives 1 and does not fire.
            val diff = view.bottom - (nestedScrollView.height + nestedScrollView.scrollY)

            if (diff == 0 && !isLastPage && !isLoading) {
                page++;
                onEndList()
            }
        }

    }

    fun init(
        recyclerView: RecyclerView,
        onEndList: () -> Unit
    ) {

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Timber.d("recyclerView.canScrollHorizontally(-1) ${recyclerView.canScrollVertically(1)}")
                Timber.d("isLastPage ${isLastPage}")
                Timber.d("isLoading ${isLoading}")
                // canScrollVertically(1) is false once no further downward scroll is possible. The
                // check runs on each scroll-state change, so the flags are what prevent repeat
                // loads.
                if (!recyclerView.canScrollVertically(1) && !isLastPage && !isLoading) {
                    page++;
                    onEndList()
                }
            }
        })
    }

    fun initHorizontal(
        recyclerView: RecyclerView,
        onEndList: () -> Unit
    ) {

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Timber.d("recyclerView.canScrollHorizontally(-1) ${recyclerView.canScrollHorizontally(-1)}")
                Timber.d("isLastPage ${isLastPage}")
                Timber.d("isLoading ${isLoading}")
                // Same rule along the horizontal axis: fires when the list cannot scroll further
                // right.
                if (!recyclerView.canScrollHorizontally(1) && !isLastPage && !isLoading) {
                    page++;
                    onEndList()
                }
            }
        })
    }
}
