/*
 * Loads and refreshes the Sendbird group chats of the current organization account and keeps one
 * message cache controller per chat. Each public entry first calls HomeViewModel.sendBirdConnect
 * with the account id and Sendbird token, then runs its query inside the success callback.
 * getAllChatsList loads one page of channels and hands it to onGotResult. onGotResult publishes
 * the page to appSession.onAllChatLoaded and then either builds cache controllers from that
 * published value or schedules a retry when the list is empty. getChatByUrl and initCacheLists
 * both read that shared session value, so they find nothing until a load has succeeded.
 */
package tech.jalvilia.goodwork.app.features.home.chats

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.collection.MessageCollectionInitPolicy
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReplyType
import com.sendbird.android.params.GroupChannelCollectionCreateParams
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.MessageCollectionCreateParams
import com.sendbird.android.params.MessageListParams
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.features.home.HomeViewModel
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers.ChatCacheController
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask

class MainChatController(
    val appSession: AppSession
) {
    /**
     * Filled and reused by initCacheLists, matched by chatUrl. This class only ever adds entries,
     * so controllers for chats that leave the list stay here.
     */
    val cacheListControllers = ArrayList<ChatCacheController>()
    /**
     * When true, onGotResult delays building cache controllers by 5000 ms but still calls
     * onSuccess at once. Nothing in this class sets it.
     */
    var isFlowFromPush = false

    /**
     * Opens a message collection on the channel at url so its messages are cached. onSuccess runs
     * on the cache result, on a getChannel error, or from the trailing callback given to
     * sendBirdConnect. Only a non-null token is required here, so an empty one still goes on to
     * connect.
     */
    fun updateChat(url: String?, onSuccess: (() -> Unit)?) {
        Timber.d("getChatDetails $url")
        if (appSession.currentOrganizationAccount?.sendbirdToken != null) {
            HomeViewModel.sendBirdConnect(
                appSession.currentOrganizationAccount?.id?.toString() ?: "",
                appSession.currentOrganizationAccount?.sendbirdToken ?: "",
                {
                    // A null url is looked up as an empty string rather than skipping the lookup.
                    GroupChannel.getChannel(url ?: "") { groupChannel, e ->
                        Timber.d("getChatDetails success")
                        if (e == null) {
                            // In ascending order, this loads up to 64 messages before the starting
                            // point, with every reply type. Setting startingPoint to now makes
                            // these the latest 64.
                            val params = MessageListParams()
                            params.reverse = false
                            params.previousResultSize = 64
                            params.replyType = ReplyType.ALL
                            // groupChannel is taken as non-null whenever e is null; the !! throws
                            // otherwise.
                            val collectionParams = MessageCollectionCreateParams(
                                groupChannel!!,
                                params
                            )
                            collectionParams.startingPoint = System.currentTimeMillis()
                            val messageCollection: MessageCollection? =
                                SendbirdChat.createMessageCollection(collectionParams)
                            messageCollection?.initialize(
                                MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API,
                                object : MessageCollectionInitHandler {
                                    // onSuccess fires on the cache result, before the API replaces
                                    // it, and even when e is set. The API result is logged and the
                                    // collection is then disposed.
                                    override fun onCacheResult(
                                        cacheList: List<BaseMessage>?,
                                        e: SendbirdException?
                                    ) {
                                        Timber.d("onCacheResult success")
                                        onSuccess?.invoke()
                                    }

                                    override fun onApiResult(
                                        apiResultList: List<BaseMessage>?,
                                        e: SendbirdException?
                                    ) {
                                        Timber.d("onApiResult success")
                                        messageCollection?.dispose()
                                    }
                                })
                        } else {
                            Timber.d("getChatDetails e ${e.message}")
                            onSuccess?.invoke()
                        }
                    }
                }
            ) { onSuccess?.invoke() }
        }
    }

    /**
     * Loads the user's group channels, empty ones included, ordered by latest last message, with a
     * page size of 99. The token must be non-empty; otherwise nothing runs and neither callback
     * fires.
     */
    fun getAllChatsList(onSuccess: (() -> Unit)? = null, onFail: ((String?) -> Unit)? = null) {
        Timber.d("getAllChatsList ")
        if (appSession.currentOrganizationAccount?.sendbirdToken?.isNotEmpty() == true) {
            HomeViewModel.sendBirdConnect(
                appSession.currentOrganizationAccount?.id?.toString() ?: "",
                appSession.currentOrganizationAccount?.sendbirdToken ?: "",
                {
                    Timber.d("sendBirdConnect onSuccess")
                    val params = GroupChannelListQueryParams()
                    params.includeEmpty = true

                    params.setLimit(99)
                    params.order = GroupChannelListQueryOrder.LATEST_LAST_MESSAGE
                    val groupChannelCollection: GroupChannelCollection =
                        SendbirdChat.createGroupChannelCollection(
                            GroupChannelCollectionCreateParams(
                                GroupChannel.createMyGroupChannelListQuery(
                                    params
                                )
                            )
                        )
                    groupChannelCollection.apply {
                        // Only one loadMore call is made, so channels beyond the first 99 are not
                        // fetched here.
                        if (hasMore) {
                            loadMore { list, e ->
                                if (e != null) {
                                    Timber.d("collection e ${e.message}")
                                    onFail?.invoke(e.message)
                                    return@loadMore
                                } else {
                                    Timber.d("collection ${list?.size}")
                                    onGotResult(list, e, onSuccess = {
                                        onSuccess?.invoke()
                                    }, onFail = {
                                        onFail?.invoke(it)
                                    })
                                }
                            }
                        }
                    }
                },
                {
                    // A connection failure is logged and passed to onFail.
                    Timber.d("onFail $it")
                    onFail?.invoke(it)
                })
        }
    }

    /**
     * On success, the list is published even when it is null or empty. An empty list with a token
     * still set schedules a new getAllChatsList after 2000 ms; with no token, onSuccess is called
     * directly. A non-empty list builds cache controllers and calls onSuccess at once. On error,
     * nothing is published and onFail gets the message.
     */
    internal fun onGotResult(
        collection: List<GroupChannel>?,
        e: SendbirdException?,
        onSuccess: (() -> Unit)? = null,
        onFail: ((String?) -> Unit)? = null
    ) {
        if (e == null) {
            appSession.onAllChatLoaded.value = collection?.toMutableList()
            Timber.d("onGotResult isFlowFromPush $isFlowFromPush")
            if (collection.isNullOrEmpty()) {

                // No chats yet: retry loading while the account still has a Sendbird token
                if (appSession.currentOrganizationAccount?.sendbirdToken != null) {
                    // The one-shot Timer cancels itself inside run so its thread ends after the
                    // task. The retry runs on that timer thread.
                    val retryTimer = Timer()
                    retryTimer.schedule(object : TimerTask() {
                        override fun run() {
                            retryTimer.cancel()
                            // Only onSuccess is passed to the retry.
                            getAllChatsList(onSuccess)
                        }
                    }, 2000)
                } else {
                    onSuccess?.invoke()
                }
            } else {
                if (isFlowFromPush) {
                    val cacheTimer = Timer()
                    cacheTimer.schedule(object : TimerTask() {
                        override fun run() {
                            cacheTimer.cancel()
                            initCacheLists()
                        }
                    }, 5000)

                } else {
                    initCacheLists()
                }
                onSuccess?.invoke()
            }
        } else {
            Timber.d("getAllChatsList e ${e.message}")
            onFail?.invoke(e.message)
        }
    }

    /**
     * With controllers for A and B and a list of A and C, A's controller gets
     * createMessageCollection again, a new controller is made and appended for C, and B's is left
     * as it is. Does nothing while no list has been published.
     */
    private fun initCacheLists() {
        appSession.onAllChatLoaded.value?.apply {
            forEach { chat ->
                var index = cacheListControllers.indexOfFirst { it.chatUrl == chat.url }
                if (index != -1)
                    cacheListControllers[index].createMessageCollection(chat)
                else {
                    val cacheController = ChatCacheController()
                    cacheController.createMessageCollection(chat)
                    cacheListControllers.add(cacheController)
                }
            }
        }
    }

    /**
     * Returns the first chat in the last published list whose url matches. Returns null when no
     * list has been loaded or nothing matches.
     */
    fun getChatByUrl(url: String?): GroupChannel? {
        return appSession.onAllChatLoaded.value?.firstOrNull { it.url == url }
    }
}
