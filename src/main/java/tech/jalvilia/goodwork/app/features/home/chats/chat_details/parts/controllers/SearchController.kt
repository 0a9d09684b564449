/*
 * Searches the current group channel's messages on the Sendbird server and moves the chat list to
 * the matches. search runs the query and looks up each found message's row in the adapter. If some
 * rows are not loaded yet, it asks ChatMessagesController for more pages until every match is
 * present. It then tags those rows with the query and scrolls to one. searchScrollUp and
 * searchScrollDown step through the shared searchMessageIndexList, and searchAndScrollMessageById
 * uses the same paging to find a single message id.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers

import android.app.Activity
import android.widget.Toast
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.MessageSearchQueryParams
import java.util.Timer
import java.util.TimerTask
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.FragmentChatDetailsBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChatDetailsViewModel
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ChatAdapter
import timber.log.Timber

class SearchController(val context: Activity?, val viewModel: ChatDetailsViewModel, val binding: FragmentChatDetailsBinding, val adapter: ChatAdapter?, val chatMessagesController: ChatMessagesController, val groupChannel: GroupChannel?) {

    /**
     * Adapter positions of matched messages, sorted ascending before use; -1 marks a match whose
     * row is not loaded yet.
     */
    val searchMessageIndexList = arrayListOf<Int>()
    private var currentSearchPosition = 0
    /**
     * Stays -1 until a search returns; it caps how far searchScrollUp can advance
     * currentSearchPosition.
     */
    private var totalSearchCount = -1

    // Keeps loading message pages until every found message is present in the adapter
    fun searhOnePart(messages: List<BaseMessage>?, onSuccess: (() -> Unit)? = null) {
        chatMessagesController.getMessageList {
            messages?.forEach { message ->
                adapter?.list?.indexOfFirst { it.messageId == message.messageId }?.let { i ->
                    if (!searchMessageIndexList.contains(i)) {
                        searchMessageIndexList.add(i)
                    }
                }
            }
            if (searchMessageIndexList.any { it == -1 }) {
                // On a miss the whole list is cleared and rebuilt on the next pass rather than
                // patched.
                searchMessageIndexList.clear()
                searhOnePart(messages, onSuccess)
            } else {
                if (searchMessageIndexList.size > 1)
                    searchMessageIndexList.sortBy { it }
                onSuccess?.invoke()
            }
        }
    }

    fun searchScrollUp() {
        // With 3 results, repeated calls move the position 0→1→2 and then stop at 2, the highest
        // adapter index in the sorted list.
        if (currentSearchPosition < totalSearchCount - 1) {
            currentSearchPosition++
        }
        goToSearchResult()
    }

    fun searchScrollDown() {
        if (currentSearchPosition > 0) {
            currentSearchPosition--
        }
        goToSearchResult()
    }

    fun clearSearchState() {
        Timber.d("clearSearchState")
        // Resetting to 0 rather than -1 keeps searchScrollUp from advancing until a new search
        // sets the count.
        totalSearchCount = 0
        currentSearchPosition = 0
        searchMessageIndexList.clear()
    }

    fun goToSearchResult() {
        if (searchMessageIndexList.isNotEmpty()) {
            Timber.d("goToSearchResult currentSearchPosition $currentSearchPosition")
            if (searchMessageIndexList.isNotEmpty()) {
                try {
                    // An out-of-range position or adapter index throws, and the catch below
                    // swallows it, so the view stays unchanged.
                    val i = searchMessageIndexList[currentSearchPosition]
                    Timber.d("goToSearchResult pos $i")
                    // Setting isNeedBlink and then calling notifyItemChanged makes the adapter
                    // rebind that row with the flag set.
                    adapter?.list?.get(i)?.isNeedBlink = true
                    adapter?.notifyItemChanged(i)
                    binding.rvData.scrollToPosition(i)
                } catch (ignored: Exception) {
                }
            }
        }
    }

    fun searchAndScrollMessageById(id: Long) {
        viewModel.showProgress()
        Timber.d("searchAndScrollMessageById ")
        searchAndScrollMessageByIdPart(id) {
            Timber.d("searPart onSuccess ")
            // The Timer fires after 300 ms on a background thread, so the UI work is posted
            // through runOnUiThread. The timer cancels itself after its one run.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    timer.cancel()
                    context?.runOnUiThread {
                        viewModel.hideProgress()
                        // it is the adapter position that searchAndScrollMessageByIdPart resolved
                        // for the id.
                        adapter?.list?.get(it)?.isNeedBlink = true
                        adapter?.notifyItemChanged(it)
                        binding.rvData.scrollToPosition(it)
                    }
                }
            }, 300)
        }
    }

    // Keeps loading message pages until the message with the given id is present in the adapter
    fun searchAndScrollMessageByIdPart(id: Long?, onSuccess: ((position: Int) -> Unit)? = null) {
        chatMessagesController.getMessageList {
            val i = adapter?.list?.indexOfFirst { it.messageId == id }
            // A null adapter or list is treated like a miss and triggers another page load.
            if (i != null && i != -1) {
                onSuccess?.invoke(i)
            } else {
                searchAndScrollMessageByIdPart(id, onSuccess)
            }
        }
    }

    fun search(searchQuery: String) {
        Timber.d("search $searchQuery")
        val params = MessageSearchQueryParams(searchQuery).apply {
            // Only the first page is fetched, because next is called once, so at most 99 matches
            // are handled.
            limit = 99
            channelUrl = groupChannel?.url
        }
        SendbirdChat.createMessageSearchQuery(params).next { messages, e ->
            if (e != null) {
                Timber.d("search error ${e.message}")
            } else {
                // A null result sets the count back to -1, the same value it has before any
                // search.
                totalSearchCount = messages?.size ?: -1
                Timber.d("totalSearchCount $totalSearchCount")
                if (totalSearchCount == 0) {
                    Toast.makeText(context, context?.getString(R.string.not_found), Toast.LENGTH_SHORT).show()
                }
                messages?.forEach { message ->
                    val i = adapter?.list?.indexOfFirst { it.messageId == message.messageId }
                    Timber.d("search i $i")
                    // A null index, from a missing adapter, is skipped. A -1 is kept and sends the
                    // search down the paging path below.
                    if (i != null && !searchMessageIndexList.contains(i)) {
                        searchMessageIndexList.add(i)
                    }
                }
                Timber.d("search searchMessageIndexList ${searchMessageIndexList.size}")
                if (searchMessageIndexList.any { it == -1 }) {
                    searchMessageIndexList.clear()
                    // The progress shown here is hidden only in the delayed callback, after
                    // finishSearch runs.
                    viewModel.showProgress()
                    searhOnePart(messages) {
                        Timber.d("searPart onSuccess ")
                        val timer = Timer()
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                timer.cancel()
                                context?.runOnUiThread {
                                    finishSearch(searchQuery)
                                    viewModel.hideProgress()
                                }
                            }
                        }, 300)
                    }
                } else {
                    // Sorting puts matches in adapter order, so position 0 is the match with the
                    // lowest adapter index.
                    if (searchMessageIndexList.size > 1)
                        searchMessageIndexList.sortBy { it }
                    finishSearch(searchQuery)
                }
                Timber.d("search messages ${messages?.size}")

            }
        }
    }

    fun finishSearch(searchQuery: String) {
        searchMessageIndexList.forEach {
            // Each matched row gets the query and is rebound so it can show the match.
            // goToSearchResult then scrolls to the row at currentSearchPosition.
            adapter?.list?.get(it)?.searchQuery = searchQuery
            adapter?.notifyItemChanged(it)
        }
        goToSearchResult()
    }
}
