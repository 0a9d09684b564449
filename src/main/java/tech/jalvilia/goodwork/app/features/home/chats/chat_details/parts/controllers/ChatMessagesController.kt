/*
 * Drives the message list of one chat screen on top of the Sendbird SDK. It fills the
 * ChatAdapter's list with pages of messages and adds date rows and a single unread marker row. It
 * also reacts to channel events and upload events, and sends text, voice and file messages.
 * initBase stores the channel and builds the reply and search controllers, which later sends read.
 * createMessageCollection then fills the first page from a cache controller shared per chat URL,
 * and initMessageHandler registers one channel handler. Each send adds a placeholder row at once,
 * which the SDK callback later replaces through the adapter. Every change edits adapter.list by
 * index, so inserts and notifyItem calls must stay in step.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ScheduledScrollCheckTask
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.collection.MessageCollectionInitPolicy
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.message.PushNotificationDeliveryOption
import com.sendbird.android.message.ReplyType
import com.sendbird.android.message.query.PreviousMessageListQuery
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.MessageCollectionCreateParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.MessageRetrievalParams
import com.sendbird.android.params.PreviousMessageListQueryParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.params.common.MessagePayloadFilter
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.models.ChatMessageSendbirdType
import tech.jalvilia.goodwork.app.data.models.ChatMessageType
import tech.jalvilia.goodwork.app.data.models.ChatType
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.databinding.FragmentChatDetailsBinding
import tech.jalvilia.goodwork.app.features.home.HomeViewModel
import tech.jalvilia.goodwork.app.features.home.chats.MainChatController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChatDetailsFragment
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChatDetailsViewModel
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ChatAdapter
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers.download_controllers.AttachDownloadController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.getChatItemAdditionalInfo
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatItemAdditionalInfo
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatMessageItem
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.toChatMessageItem
import tech.jalvilia.goodwork.app.features.home.chats.preview.FilePreviewFragment
import tech.jalvilia.goodwork.app.features.home.chats.preview.FileWrapper
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.chatId
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.isSameDay
import tech.jalvilia.goodwork.app.utils.toDocumentFile
import tech.jalvilia.goodwork.app.utils.toFormatInLocalTimezone
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.visible
import timber.log.Timber
import java.util.UUID

/**
 * Holds the per-screen state for the message list. Most collaborators are nullable, and a call
 * through a null adapter, context, channel or controller is skipped without error.
 */
class ChatMessagesController(
    val context: Activity?,
    val fragment: ChatDetailsFragment,
    val viewModel: ChatDetailsViewModel,
    val binding: FragmentChatDetailsBinding,
    val chatToolbarController: ChatToolbarController?,
    val adapter: ChatAdapter?,
    val currentUser: OrganizationUser?,
    val mainChatController: MainChatController,
    val isFromPush: Boolean?
) {
    /**
     * The channel shown on this screen. Each channel event is matched against its URL, and
     * onMessageReceived replaces it with the channel that arrives with a new message.
     */
    var groupChannel: GroupChannel? = null
    /**
     * A previous-message query built from getListParams by resetListQuery.
     */
    var listQuery: PreviousMessageListQuery? = null
    /**
     * Becomes true once the first page has arrived from the API or from a non-empty cache. Until
     * then, onMessageReceived ignores messages while the list is empty.
     */
    var isChatMessagesIsSet = false
    var replyController: ReplyController? = null
    var searchController: SearchController? = null
    /**
     * Key under which the channel handler is registered with SendbirdChat. A non-null value means
     * registration already happened.
     */
    var handlerId: String? = null
    /**
     * When true, new messages raise the "new messages" banner instead of scrolling to the bottom.
     * It is also passed to adapter.addItem on every insert.
     */
    var isUserLookToOldMessages: Boolean = false
    /**
     * Set by setMessages for page loads only. A page shorter than PER_PAGE means there is nothing
     * older to load.
     */
    var isLastPage: Boolean = false
    /**
     * Counts messages received while the user looks at older messages. The value is shown in the
     * banner.
     */
    var newMessagesCount: Int = 0
    /**
     * Each scroll callback builds and runs a new ScheduledScrollCheckTask with the fragment and
     * the list view. The listener is not attached here.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            ScheduledScrollCheckTask(fragment, recyclerView).run()
        }
    }

    /**
     * Shows the first page of a chat. A non-empty cached list held by the shared cache controller
     * is shown at once. Otherwise a new message collection starts at the current time, shows the
     * local cache first and then the API result.
     */
    fun createMessageCollection(groupChannel: GroupChannel) {

        // Reuses the cache controller registered for this channel URL, so reopening the chat finds
        // the list kept from before. If none is registered, a new one is created, given its own
        // collection, and registered.
        val controller = mainChatController.cacheListControllers.find { r -> r.chatUrl == groupChannel.url } ?: run {
            ChatCacheController().apply {
                createMessageCollection(groupChannel)
                mainChatController.cacheListControllers.add(this)
            }
        }
        val cachedList = controller.cachedList
        Timber.d("cachedList size ${cachedList?.size}")
        // Takes this branch both when the controller holds no list and when it holds an empty one.
        if (cachedList.isNullOrEmpty()) {

            binding.pbLoadMessages.visible()
            // Requests one page of PER_PAGE messages before the starting point, in ascending
            // order, including every reply type.
            val messageListParams = MessageListParams()
            messageListParams.apply {
                reverse = false
                previousResultSize = ChatDetailsFragment.PER_PAGE
                replyType = ReplyType.ALL
            }
            Timber.d("controller?.collection ${controller.collection}")

            // Any collection already on the shared controller is disposed before it is replaced.
            controller.collection?.dispose()
            controller.collection = SendbirdChat.createMessageCollection(
                MessageCollectionCreateParams(groupChannel, messageListParams)
                    .apply {
                        // Starting at the current time makes the first page the latest PER_PAGE
                        // messages.
                        startingPoint = System.currentTimeMillis()
                    }
            )
            controller.collection?.initialize(
                MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API,
                object : MessageCollectionInitHandler {
                    // The local cache result is shown first and flagged as coming from cache. The
                    // exception argument is not checked.
                    override fun onCacheResult(cachedList: List<BaseMessage>?, e: SendbirdException?) {
                        Timber.d("onCacheResult ${cachedList?.size}")
                        setMessages(cachedList?.toMutableList(), true, false, true)
                        binding.pbLoadMessages.gone()
                    }

                    // The API result is applied only if the list is still empty, that is, when the
                    // cache gave nothing. setMessages also skips messages whose id is already
                    // listed.
                    override fun onApiResult(apiResultList: List<BaseMessage>?, e: SendbirdException?) {
                        Timber.d("onApiResult ${apiResultList?.size}")
                        if (adapter?.list?.isEmpty() == true) {
                            binding.pbLoadMessages.gone()
                            setMessages(apiResultList?.toMutableList(), true, false)
                        }
                        // Set whether or not the API list was applied. This lets received messages
                        // through from now on.
                        isChatMessagesIsSet = true
                    }
                })
        } else {
            // A non-empty cache needs no network round trip. It is shown directly and counts as
            // the first page being set.
            binding.pbLoadMessages.gone()
            setMessages(cachedList.toMutableList(), true, false, true)
            isChatMessagesIsSet = true
        }
    }

    /**
     * Must run before any send, because the send paths read replyController for reply data and
     * clear it afterwards.
     */
    fun initBase(groupChannel: GroupChannel?) {
        this.groupChannel = groupChannel
        searchController = SearchController(context, viewModel, binding, adapter, this, groupChannel)
        replyController = ReplyController(context, viewModel, binding, adapter, groupChannel)
        Timber.d("initBase ")
    }

    /**
     * Binds every upload event of the shared upload controller to the view lifecycle owner. Each
     * event either updates a row's progress or turns finished uploads into messages in this chat.
     */
    fun initDownloadingListeners(viewLifecycleOwner: LifecycleOwner) {

        // An upload finished for a single file. The row whose image file name matches loses its
        // progress value and is refreshed by message id.
        viewModel.appSession.chatFilesUploadController.onFileUploaded
            .observe(viewLifecycleOwner, EventObserver { data ->
                val index = adapter?.list?.indexOfFirst {
                    it.data?.getChatItemAdditionalInfo()?.image?.fileName == data.fileName
                }
                Timber.d("index $index")
                if (index != -1) {

                    val item = adapter?.list?.get(index ?: 0)
                    item?.fileUploadingProgress = null
                    adapter?.updateItemIfNeedByMessageId(item)
                }
            })

        // The upload controller sits on the app session and may report files of another chat. A
        // file message is sent only when the file's chatId matches this channel's.
        viewModel.appSession.chatFilesUploadController.onFileSent
            .observe(viewLifecycleOwner, EventObserver {
                if (it?.chatId == groupChannel?.chatId) {
                    sendFileMessage(it, it?.fileCaption)
                }
                Timber.d("onFileSent ${it.toJson()}")
            })

        // A batch of files for one message. The chat is checked through the first wrapper, and the
        // whole list becomes a single multi-file message.
        viewModel.appSession.chatFilesUploadController.onMultiFilesSent
            .observe(viewLifecycleOwner, EventObserver {
                if (it?.get(0)?.chatId == groupChannel?.chatId) {
                    sendFilesMessage(it)
                }
                Timber.d("onMultiFilesSent ${it.toJson()}")
            })

        // Unlike the multi-file event, each wrapper here becomes its own file message with its own
        // caption.
        viewModel.appSession.chatFilesUploadController.onFilesSent.observe(viewLifecycleOwner, EventObserver {

            if (it?.get(0)?.chatId == groupChannel?.chatId) {
                it?.forEach { fileWrapper -> sendFileMessage(fileWrapper, fileWrapper?.fileCaption) }
            }
            Timber.d("onFilesSent ${it.toJson()}")
        })

        // Here the row is matched by message id (data.first) instead of by file name.
        viewModel.appSession.chatFilesUploadController.onFilesUploaded
            .observe(viewLifecycleOwner, EventObserver { data ->
                val index = adapter?.list?.indexOfFirst {
                    it.messageId == data.first
                }
                if (index != -1) {
                    val item = adapter?.list?.get(index ?: 0)
                    item?.fileUploadingProgress = null
                    adapter?.updateItemIfNeedByMessageId(item)
                }
            })

        // data.first is the file name and data.second the progress value stored on the matching
        // row. Only that row is redrawn.
        viewModel.appSession.chatFilesUploadController.onFileUploading
            ?.observe(viewLifecycleOwner, EventObserver { data ->
                val index = adapter?.list?.indexOfFirst {
                    it.getChatItemAdditionalInfo()?.image?.fileName == data.first
                }
                Timber.d("onFileLoading ${data.toJson()}")
                // Unlike the other lookups, this one checks for a null index before reading the
                // row.
                if (index != null && index != -1) {

                    val item = adapter?.list?.get(index)
                    item?.fileUploadingProgress = data.second
                    adapter?.notifyItemChanged(index)
                }
            })
        // Retrying a single file first marks its row with progress 1. It then restarts the upload
        // through FilePreviewFragment with a one-item list and the flag false.
        viewModel.appSession.chatFilesUploadController.onRetryFileUpload
            .observe(viewLifecycleOwner, EventObserver {
                Timber.d("onRetryFileUpload ${it.toJson()}")
                // Posting to the main looper makes the progress event fire after this observer
                // returns, not from inside it.
                Handler(Looper.getMainLooper()).post {
                    viewModel.appSession.chatFilesUploadController.onFileUploading.produce(
                        (it.first ?: "") to 1
                    )
                }
                // it.second is turned into a DocumentFile, and its length goes into the wrapper.
                val file = it.second?.toDocumentFile(context)

                FilePreviewFragment.startUploadWithService(
                    context,
                    groupChannel?.chatId,
                    arrayListOf(
                        FileWrapper(
                            file, it.first, fileLength = file?.length(), chatId = groupChannel?.chatId
                        )
                    )
                    ,
                    false
                )
            })
        // A batch retry passes the received list unchanged, with the flag true.
        viewModel.appSession.chatFilesUploadController.onRetryFilesUpload
            .observe(viewLifecycleOwner, EventObserver {
                FilePreviewFragment.startUploadWithService(
                    context,
                    groupChannel?.chatId,
                    it,
                    true
                ) })

    }

    /**
     * The null check keeps repeated calls from registering a second handler. The key is a random
     * UUID.
     */
    fun initMessageHandler() {
        if (handlerId == null) {
            handlerId = UUID.randomUUID().toString()
            SendbirdChat.addChannelHandler(handlerId ?: "", object : GroupChannelHandler() {

                // The handler is registered on SendbirdChat and receives events for every channel,
                // so each callback first compares the channel URL.
                override fun onMessageReceived(chanel: BaseChannel, message: BaseMessage) {
                    Timber.d("onMessageReceived")
                    if (chanel.url == groupChannel?.url) {
                        // Received messages are ignored until the list has content or its
                        // first page is in, so they cannot race the first load.
                        if (adapter?.list?.isNotEmpty() == true || isChatMessagesIsSet) {
                            // The stored channel is replaced by the event's channel, so the
                            // toolbar is rebuilt from its current state.
                            groupChannel = chanel as GroupChannel
                            chatToolbarController?.initToolbar(groupChannel)
                            addNewMessage(message)
                        }
                    }
                }

                // Read receipts of this channel go to the adapter together with the current
                // organization account.
                override fun onReadStatusUpdated(channel: GroupChannel) {
                    super.onReadStatusUpdated(channel)
                    if (channel.url == groupChannel?.url) {
                        adapter?.let { it.updateReadStatus(channel, viewModel.appSession.currentOrganizationAccount) }
                    }
                }

                // Removes the row with the deleted message id.
                override fun onMessageDeleted(channel: BaseChannel, msgId: Long) {
                    super.onMessageDeleted(channel, msgId)
                    if (channel.url == groupChannel?.url) {
                        adapter?.let { it.removeItem(msgId) }
                    }
                }

                // Only an update for a message missing from the list has an effect: it is appended
                // as a new item. Rows already listed are not refreshed here.
                override fun onMessageUpdated(channel: BaseChannel, message: BaseMessage) {
                    super.onMessageUpdated(channel, message)
                    if (channel.url == groupChannel?.url && adapter?.list?.none { it.messageId == message.messageId } == true) {
                        addItemToChat(message.toChatMessageItem(false), true)
                    }
                }
            })
        }
    }

    /**
     * The date row is added at once, and the message row 1000 ms later. For a list of 6 rows,
     * index 5 is passed, so the last row's day is compared with the message's. A one-row list
     * passes index 0 and gets a date row at the top. An empty list passes -1, and no date row is
     * added.
     */
    fun addNewMessage(message: BaseMessage?) {
        Timber.d("addNewMessage $isUserLookToOldMessages")
        if (message != null) {
            addDateItemIfNeedFirstpart((adapter?.list?.size ?: 0) - 1, message)
        }

        // Everything inside this block runs 1000 ms later on the list view's handler and reads the
        // state of that moment.
        binding.rvData.postDelayed({
            if (isUserLookToOldMessages) {
                // The counter grows before the item is added, and also when the message is null.
                showCountOfUnreadMessages(++newMessagesCount)
            }
            if (message != null) {
                message.toChatMessageItem(false).apply {
                    Timber.d("addNewMessage getChatItemAdditionalInfo ${this.getChatItemAdditionalInfo().toJson()}")
                    addItemToChat(this, true)
                }
                // The list follows new messages only while the user is not reading older ones.
                if (!isUserLookToOldMessages) {
                    scrollDownList()
                }
                markChatAsRead()
                // Runs after the new row exists, so the avatar search can skip the new message by
                // its id.
                checkIfExistAvatarInSameUserAndDelete(message)
            }
            chatToolbarController?.initLastSeenTime(groupChannel)
        }, 1000)
    }

    /**
     * Adds an item unless the current account id is in its hidden-for list. Items without
     * additional info are always added. An item that has additional info but a null hidden-for
     * list compares as null, not false, and is not added.
     */
    private fun addItemToChat(item: ChatMessageItem, isNewReceivedMessages: Boolean) {
        if (item.getChatItemAdditionalInfo()?.isMessageHiddenFor?.contains(viewModel.appSession.currentOrganizationAccount?.id) == false ||
            item.getChatItemAdditionalInfo() == null
        ) {
            adapter?.addItem(item, isUserLookToOldMessages, isNewReceivedMessages)
            // The notified position is the last index after the add.
            adapter?.notifyItemInserted((adapter?.list?.size ?: 0) - 1)
        }
    }

    private fun checkIfExistAvatarInSameUserAndDelete(message: BaseMessage?) {
        // In group chats, the latest earlier row that shows an avatar loses it when the new message
        // comes from the same sender.
        if (groupChannel?.customType == ChatType.GROUP.toString()) {
            // The search excludes the new message itself, so only an earlier row can lose its
            // avatar.
            val i = adapter?.list?.indexOfLast { item ->
                item.isNeedToShowSenderAvatar == true && item.messageId != message?.messageId
            }

            Timber.d("i $i")

            if (i != null && i != -1) {
                // Only a row from the same sender is changed. A different sender keeps the avatar.
                if (adapter?.list?.getOrNull(i)?.senderId == message?.sender?.userId) {
                    adapter?.list?.getOrNull(i)?.isNeedToShowSenderAvatar = false
                    adapter?.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Swaps the "latest" card for the new-messages banner. The banner text is the localized string
     * followed by the count in parentheses.
     */
    private fun showCountOfUnreadMessages(count: Int) {
        binding.layoutLatest.cvLatest.gone()
        binding.layoutNewMessges.root.visible()
        binding.layoutNewMessges.tvNewMessages.text =
            "${context?.getString(R.string.there_are_new_messages)} ($count) "
    }

    /**
     * Returns the input bar to its no-attachment state: the preview and send button are hidden,
     * and the attach and camera buttons are shown.
     */
    private fun clearAttachment() {
        binding.layoutSendMessage.ivFilePreview.gone()
        binding.layoutSendMessage.ivAttach.visible()
        binding.layoutSendMessage.ivCamera.visible()
        binding.layoutSendMessage.ivSend.gone()
    }

    /**
     * The common tail of every send: scroll down, empty the input, reset the attachment and reply
     * state, and mark the chat read.
     */
    private fun finishSendMessage() {
        scrollDownList()
        binding.layoutSendMessage.etMessage.setText("")
        clearAttachment()
        replyController?.parentMessage = null
        replyController?.layoutReplyBinding?.root?.gone()
        markChatAsRead()
    }

    fun getMessageForSend(): Pair<String, ArrayList<String>> {
        var s = binding.layoutSendMessage.etMessage.text.toString()
        val mentionedUserIds = arrayListOf<String>()

        // Replaces every "@Name" mention with "id<userId>" and collects the mentioned ids
        viewModel.appSession.getJoinedAndInvitedUsers().forEach {
            // A name that is absent (index -1), at position 0, or null (empty string, index 0)
            // reads before the text start and throws. The exception is swallowed, and that user is
            // skipped.
            try {
                val firstIndexOfName = s.indexOf(it.name ?: "")
                val lastIndexOfName = it.name?.length ?: 0
                if (s[firstIndexOfName - 1] == '@') {
                    mentionedUserIds.add(it.id!!.toString())
                    s = s.replaceRange(firstIndexOfName, firstIndexOfName + lastIndexOfName, "id${it.id!!}")
                }
            } catch (e: Exception) {
            }
        }

        Timber.d("getMessageForSend $s")
        return s to mentionedUserIds
    }

    /**
     * The SDK returns a pending message at once, and it is shown as a placeholder. On success the
     * callback replaces it through updateItemIfNeed. On failure it hands the error to the view
     * model.
     */
    fun sendTextMessage() {
        val userMessageParams = UserMessageCreateParams().apply {
            getMessageForSend().apply {
                message = first
                mentionedUserIds = second.toList()
            }
            // The additional-info JSON carries the reply data taken from replyController.
            data = context?.getChatItemAdditionalInfo(null, replyController).toJson()
        }
        // The input is cleared only after getMessageForSend has read it above.
        binding.layoutSendMessage.etMessage.setText("")

        val sentMessage = groupChannel?.sendUserMessage(userMessageParams) { userMessage, e ->

            if (e != null) {
                viewModel.handleSendMessageError(e, groupChannel)
            } else {
                replyController?.clearReplyData()
                adapter?.updateItemIfNeed(userMessage?.toChatMessageItem(true))
                markChatAsRead()
            }
        }
        // The date row must go in before the placeholder, because the check compares against the
        // current last row.
        if (sentMessage != null) {
            addDateItemIfNeedFirstpart((adapter?.list?.size ?: 0) - 1, sentMessage)
        }
        adapter?.addItem(sentMessage?.toChatMessageItem(true), isUserLookToOldMessages, false)
        finishSendMessage()
    }

    /**
     * Uploads the recording first. In the upload callback it builds the file message with the
     * uploaded id and path, connects, and sends. The placeholder row is added right away, before
     * the upload finishes.
     */
    fun sendVoiceMessage(documentFile: FileWrapper?, duration: Int) {
        val fileUUID = UUID.randomUUID().toString()
        val chatItemAdditionalInfo = ChatItemAdditionalInfo().apply {
            voiceMessage = ChatItemAdditionalInfo.VoiceMessage().apply {
                this.duration = duration
            }
        }
        viewModel.uploadFileToChat(groupChannel, documentFile?.file, true) { response ->
            documentFile?.uploadFileForChatResponse = response
            val params = FileMessageCreateParams().apply {
                customType = ChatMessageType.ATTACHMENT.toString()
                fileSize = documentFile?.fileLength?.toInt() ?: 0
                // The voice id and path come from the upload response stored on the wrapper just
                // above.
                data = chatItemAdditionalInfo.apply {
                    this.voiceMessage?.apply {
                        this.id = documentFile?.uploadFileForChatResponse?.id
                        this.path = documentFile?.uploadFileForChatResponse?.path
                    }
                }.toJson()
                // The localId meta array carries fileUUID. The same fileUUID is passed to
                // getDefaultFileMessageItem for the placeholder row.
                metaArrays = listOf(MessageMetaArray("localId", listOf(fileUUID)))
                // No push notification is delivered for this message.
                pushNotificationDeliveryOption = PushNotificationDeliveryOption.SUPPRESS
                context?.let {
                    fileUrl = AttachDownloadController.getUrlForFile(
                        it,
                        currentUser,
                        groupChannel?.chatId,
                        chatItemAdditionalInfo.image
                    )
                }
            }
            // The send runs only in the success callback of sendBirdConnect, using the account id
            // and Sendbird token. The failure callback is empty.
            HomeViewModel.sendBirdConnect(
                viewModel.appSession.currentOrganizationAccount?.id?.toString() ?: "",
                viewModel.appSession.currentOrganizationAccount?.sendbirdToken ?: "",
                {
                    groupChannel?.sendFileMessage(params) { fileMessage, e ->
                        if (e != null) {
                            viewModel.showFailToast(context, e.message)
                            return@sendFileMessage
                        }
                        // Publishes the pair of file name and new message id through the upload
                        // controller.
                        viewModel.appSession.chatFilesUploadController.onFileAttachId.postValue((documentFile?.fileName to fileMessage?.messageId) as Pair<String, Long>)
                        Timber.d("sendFileMessage success")
                        replyController?.clearReplyData()
                        // The SDK message replaces the placeholder, keeping the local file URI on
                        // the item.
                        adapter?.updateItemFileIfNeed(fileMessage?.toChatMessageItem(true)?.apply {
                            this.uriForFileLocal = documentFile?.file?.uri.toString()
                        })

                        markChatAsRead()
                    }

                },
                { }
            )
        }

        adapter?.addItem(getDefaultFileMessageItem(documentFile?.file, chatItemAdditionalInfo, fileUUID, currentUser), isUserLookToOldMessages, false)
        finishSendMessage()
    }

    /**
     * Sends one file with an optional caption. A file not yet uploaded is marked hidden for every
     * other member. The placeholder row is added before the connect and send complete.
     */
    fun sendFileMessage(documentFile: FileWrapper?, message: String?) {
        val fileUUID = UUID.randomUUID().toString()

        val chatItemAdditionalInfo = context?.getChatItemAdditionalInfo(documentFile, replyController)
        val params = FileMessageCreateParams().apply {
            // Not yet uploaded files stay hidden for the other members
            if (documentFile?.uploadFileForChatResponse == null) {
                // Member ids are compared as integers with the current account id, so only the
                // current account is left out.
                groupChannel?.members?.forEach {
                    if (it.userId?.toInt() != viewModel.appSession.currentOrganizationAccount?.id) {
                        chatItemAdditionalInfo?.isMessageHiddenFor?.add(it.userId?.toInt())
                    }
                }
            }

            customType = ChatMessageType.ATTACHMENT.toString()

            // Path and id are null when the file is not uploaded yet. The caption is stored in the
            // additional info, not in the file message text.
            data = chatItemAdditionalInfo?.apply {
                this.image?.path = documentFile?.uploadFileForChatResponse?.path
                this.image?.id = documentFile?.uploadFileForChatResponse?.id
                this.message = message
            }.toJson()
            fileName = documentFile?.file?.name
            metaArrays = listOf(MessageMetaArray("localId", listOf(fileUUID)))
            pushNotificationDeliveryOption = PushNotificationDeliveryOption.SUPPRESS
            context?.let {
                fileUrl = AttachDownloadController.getUrlForFile(
                    it,
                    currentUser,
                    groupChannel?.chatId,
                    chatItemAdditionalInfo?.image
                )
            }
        }


        // Same connect-then-send pattern as the voice path, but the id is taken from currentUser.
        HomeViewModel.sendBirdConnect(
            currentUser?.id?.toString() ?: "",
            viewModel.appSession.currentOrganizationAccount?.sendbirdToken ?: "",
            {
                groupChannel?.sendFileMessage(params) { fileMessage, e ->
                    if (e != null) {
                        viewModel.showFailToast(context, e.message)
                        return@sendFileMessage
                    }
                    viewModel.appSession.chatFilesUploadController.onFileAttachId.postValue((documentFile?.fileName to fileMessage?.messageId) as Pair<String, Long>)
                    Timber.d("sendFileMessage success")
                    replyController?.clearReplyData()
                    adapter?.updateItemFileIfNeed(fileMessage?.toChatMessageItem(true)?.apply {
                        this.uriForFileLocal = documentFile?.file?.uri.toString()
                    })

                    markChatAsRead()
                }
            },
            { }
        )


        adapter?.addItem(
            getDefaultFileMessageItem(
                documentFile?.file,
                chatItemAdditionalInfo,
                fileUUID,
                currentUser
            ), isUserLookToOldMessages, false
        )
        finishSendMessage()
    }

    /**
     * Sends several files as one user message whose data lists every file. The message is sent
     * inside the loop on the last iteration, when imageList has one entry per wrapper. With three
     * wrappers the send block runs once, on the third. A null or empty list sends nothing, but a
     * placeholder is still added and the send is finished.
     */
    fun sendFilesMessage(documentFilesWrappers: ArrayList<FileWrapper>?) {
        val fileUUID = UUID.randomUUID().toString()
        val chatItemAdditionalInfo = ChatItemAdditionalInfo()

        documentFilesWrappers?.forEach { documentFilesWrapper ->
            chatItemAdditionalInfo.imageList.add(
                ChatItemAdditionalInfo.File().apply {
                    // Any wrapper without an upload response marks the whole message hidden for
                    // the other members.
                    if (documentFilesWrapper?.uploadFileForChatResponse == null) {
                        groupChannel?.members?.forEach {
                            if (it.userId?.toInt() != viewModel.appSession.currentOrganizationAccount?.id) {
                                chatItemAdditionalInfo.isMessageHiddenFor?.add(it.userId?.toInt())
                            }
                        }
                    }
                    id = documentFilesWrapper?.uploadFileForChatResponse?.id
                    path = documentFilesWrapper?.uploadFileForChatResponse?.path
                    // The file's getImageInfo result supplies outWidth and outHeight as the
                    // entry's size.
                    val imageInfo = context?.getImageInfo(documentFilesWrapper?.file)
                    width = imageInfo?.outWidth
                    height = imageInfo?.outHeight
                    fileName = documentFilesWrapper?.fileName
                    fileLocalPathAndroid = documentFilesWrapper?.file?.uri?.toString()
                }
            )

            // Sends one message once every file has been described
            if (chatItemAdditionalInfo.imageList.size == documentFilesWrappers.size) {

                val params = UserMessageCreateParams().apply {
                    customType = ChatMessageType.ATTACHMENT.toString()
                    data = chatItemAdditionalInfo.toJson()
                    metaArrays = listOf(MessageMetaArray("localId", listOf(fileUUID)))
                    pushNotificationDeliveryOption = PushNotificationDeliveryOption.SUPPRESS
                }


                HomeViewModel.sendBirdConnect(
                    viewModel.appSession.currentOrganizationAccount?.id?.toString() ?: "",
                    viewModel.appSession.currentOrganizationAccount?.sendbirdToken ?: "",
                    {
                        // The sent message's id goes to the upload service, which updates this message.
                        SendFilesMessageAction(params, this, documentFilesWrappers)()
                        // Reply data is cleared right after the action is invoked, inside the
                        // connect success callback.
                        replyController?.clearReplyData()
                    },
                    { }
                )
            }
        }
        adapter?.addItem(getDefaultFileMessageItem(documentFilesWrappers, chatItemAdditionalInfo, fileUUID, currentUser), isUserLookToOldMessages, false)
        finishSendMessage()
    }

    /**
     * Loads the next older page through the shared collection of this channel. onSuccess receives
     * true when the page is empty. Nothing runs if no cache controller exists for the URL, and
     * errors are only logged.
     */
    fun getMessageList(onSuccess: ((Boolean) -> Unit)? = null) {
        Timber.d("getMessageList ")
        val controller = mainChatController.cacheListControllers.find { r -> r.chatUrl == groupChannel?.url }

        controller?.collection?.loadPrevious { messageList, e ->
            if (e != null) {
                Timber.d("getMessageList e ${e.message}")
            } else {
                // Both flags false select the pagination branch of setMessages, which inserts at
                // the top of the list.
                setMessages(messageList?.toMutableList(), false, false)
                onSuccess?.invoke(messageList?.isEmpty() == true)
            }
        }
    }

    fun resetListQuery() {
        listQuery = groupChannel?.createPreviousMessageListQuery(getListParams())
    }

    /**
     * Limits each page to PER_PAGE and includes meta arrays, reactions, parent message info,
     * thread info and every reply type.
     */
    private fun getListParams(): PreviousMessageListQueryParams {
        return PreviousMessageListQueryParams().apply {
            limit = ChatDetailsFragment.PER_PAGE
            messagePayloadFilter = MessagePayloadFilter().apply {
                includeMetaArray = true
                includeReactions = true
                includeParentMessageInfo = true
                includeThreadInfo = true
            }
            replyType = ReplyType.ALL
        }
    }

    /**
     * Shows a progress indicator around the delete of the item's original message. On success the
     * caller's callback runs. On failure a localized toast is shown.
     */
    fun removeMessage(chatItem: ChatMessageItem, onSuccess: () -> Unit) {
        viewModel.showProgress()
        chatItem.originalMessage?.let {
            groupChannel?.deleteMessage(it) { e ->
                viewModel.hideProgress()
                if (e == null) {
                    onSuccess()
                } else {
                    viewModel.showFailToast(context, context?.getString(R.string.message_with_reply_delete))
                }
            }
        }
    }

    /**
     * Fetches up to 100 messages after the newest createdAt in the list and merges them as new
     * messages. An empty list gives timestamp 0, and no request is made.
     */
    fun getMessagesAfterReturnToChat() {
        val params = MessageListParams().apply {
            previousResultSize = 0
            nextResultSize = 100
            reverse = false

            // All message types are requested, not only user messages.
            messageTypeFilter = MessageTypeFilter.ALL
        }
        val timeStamp = adapter?.list?.maxByOrNull { it.createdAt ?: 0L }?.createdAt ?: 0

        if (timeStamp > 0) {
            groupChannel?.getMessagesByTimestamp(timeStamp, params) { list, e ->
                if (e != null) {
                    Timber.d("getMessagesAfterReturnToChat e ${e.message}")
                } else if (list?.isNotEmpty() == true) {
                    // As new messages, they leave isLastPage unchanged and scroll the list down.
                    setMessages(list.toMutableList(), false, true)
                }
            }
        }
    }

    /**
     * Merges SDK messages into the adapter list. New messages and the first page are appended.
     * Paginated pages are inserted at the top in order, with date rows. Afterwards it either marks
     * the chat read or scrolls to the unread marker and shows the banner.
     */
    fun setMessages(
        messages: List<BaseMessage>?,
        isFirstPartOfMessages: Boolean,
        isNewMessages: Boolean,
        isFromCache: Boolean? = false
    ) {
        Timber.d("setMessages isFromCashe $isFromCache")


        val startTime = System.currentTimeMillis()

        binding.pbLoadMessages.gone()

        val myId = viewModel.appSession.currentOrganizationAccount?.id?.toString()
        // The newest read timestamp among other members goes to the adapter, with 0 when there is
        // none.
        val interlocutorStatusTime = groupChannel?.getReadStatus(true)?.values?.filter {
            it.reader.userId != myId
        }
        adapter?.setLastTimeRead(interlocutorStatusTime?.maxByOrNull { it.timestamp }?.timestamp ?: 0L)
        // The current user's own read time decides which messages fall after the unread marker.
        val meReadStatusTime = groupChannel?.getReadStatus(true)?.values?.filter {
            it.reader.userId == myId
        }?.getOrNull(0)?.timestamp

        // Callers pass toMutableList() results. A list that is not an ArrayList makes this null,
        // and nothing is added.
        val messagesList = messages as? ArrayList<BaseMessage>
        if (isNewMessages.not()) {
            isLastPage = (messagesList?.size ?: 0) < ChatDetailsFragment.PER_PAGE
        }

        // Counts the date rows inserted in this batch. Example: the page is [m0, m1, m2], and the
        // day changes between m0 and m1. m0 goes to 0. m1 gets a date row at 1, which sets the
        // offset to 1, so m1 goes to 2. m2 goes to 3.
        var dateOffset = 0
        messagesList?.forEachIndexed { i, item ->
            if (adapter?.list?.any { it.messageId == item.messageId } == false) {
                // At most one marker exists. It is placed at the current end of the list, before
                // the message is added.
                addUnreadMessagesItem(meReadStatusTime, item)

                // The first message of a paginated page gets no date row here, because
                // addDateItemIfNeedPagination needs index above 0.
                if (!isNewMessages && !isFirstPartOfMessages) {
                    val sizeBeforeDate = adapter?.list?.size
                    if (i > 0) {
                        addDateItemIfNeedPagination(i + dateOffset, messagesList.get(i - 1), item)
                    } else {
                        addDateItemIfNeedPagination(i, null, item)
                    }
                    // The offset grows only if a date row was actually inserted. addDateItem skips
                    // days that already have one.
                    if (adapter?.list?.size != sizeBeforeDate) dateOffset++
                    adapter?.list?.add(i + dateOffset, item.toChatMessageItem(false))
                    adapter?.notifyItemInserted(i + dateOffset)
                } else {
                    addDateItemIfNeedFirstpart(i, item)
                    addItemToChat(item.toChatMessageItem(false), false)
                }
            }
        }

        chatToolbarController?.initLastSeenTime(groupChannel)
        if (isNewMessages) scrollDownList()

        Timber.d("setMessages finish ${System.currentTimeMillis() - startTime}")

        // After 300 ms, the marker is checked against what is visible. Example: in 20 rows with
        // the marker at 15, the list scrolls to 14 and the banner shows 20 - 15 - 1 = 4.
        binding.rvData.postDelayed({

            val unreadMessageIsPresent = adapter?.list?.indexOfFirst { it.type == ChatMessageSendbirdType.UNREAD_MESSAGES }

            // This branch also requires that the batch brought at least one message.
            if ((unreadMessageIsPresent != -1 || unreadMessageIsPresent == null) && (messagesList?.size ?: 0) > 0) {
                // If the first fully visible row is above the marker, the unread rows are already
                // on screen, and the chat is marked read.
                if ((binding.rvData.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() < unreadMessageIsPresent!!) {
                    markChatAsRead()
                } else {
                    if (unreadMessageIsPresent > 0) {
                        binding.rvData.scrollToPosition(unreadMessageIsPresent - 1)
                    } else {
                        binding.rvData.scrollToPosition(unreadMessageIsPresent)
                    }
                    showCountOfUnreadMessages((adapter?.list?.size ?: 0) - unreadMessageIsPresent - 1)
                }
                // The marker is removed 3000 ms later. It is looked up again, since the list may
                // have changed meanwhile.
                binding.rvData.postDelayed({
                    val markerIndex = adapter?.list?.indexOfFirst { it.type == ChatMessageSendbirdType.UNREAD_MESSAGES } ?: -1
                    if (markerIndex != -1) {
                        adapter?.removeItem(markerIndex)
                    }
                }, 3000)
            } else if (isFirstPartOfMessages  && (messagesList?.size ?: 0) > 0){
                markChatAsRead()
            }
        }, 300)
    }

    /**
     * Index 0 puts a date row at the top. Otherwise, once the list has more than one row, a
     * message on a different day from the last row gets a date row at the end. If isSameDay
     * throws, no date row is added.
     */
    fun addDateItemIfNeedFirstpart(index: Int, nextMessage: BaseMessage) {
        if (index == 0) {
            addDateItem(nextMessage.createdAt, index)
        } else {
            if ((adapter?.list?.size ?: 0) > 1 && (adapter?.list?.size ?: 0) - 2 != -1) {
                val lastTime = adapter?.list?.get((adapter?.list?.size ?: 0) - 1)?.createdAt
                val incomingTime = nextMessage.createdAt

                val isOtherDay = try {
                    isSameDay(lastTime, incomingTime).not()
                } catch (e: Exception) {
                    false
                }
                if (isOtherDay) {
                    addDateItem(nextMessage.createdAt, adapter?.list?.size ?: 0)
                }
            }
        }
    }

    /**
     * Compares a message with the previous one in the same page. A change of day inserts a date
     * row at the message's target index. Index 0 never gets one.
     */
    fun addDateItemIfNeedPagination(index: Int, currentItem: BaseMessage?, nextMessage: BaseMessage) {
        if (index > 0 && index - 1 != -1) {

            val isOtherDay = try {
                isSameDay(currentItem?.createdAt, nextMessage.createdAt).not()
            } catch (e: Exception) {
                false
            }
            if (isOtherDay) {
                addDateItem(nextMessage.createdAt, index)
            }
        }
    }

    /**
     * Keeps at most one date row per local calendar day, comparing yyyy-MM-dd in the local
     * timezone against existing DATE rows. A null adapter adds nothing.
     */
    fun addDateItem(createdAt: Long, index: Int) {

        if (adapter?.list?.none { item ->
                item.createdAt?.toFormatInLocalTimezone("yyyy-MM-dd") == createdAt.toFormatInLocalTimezone("yyyy-MM-dd") &&
                        item.type == ChatMessageSendbirdType.DATE
            } == true) {
            // An out-of-range index makes the insert throw. It is logged, and neither the row nor
            // the notify happens.
            try {
                ChatMessageItem().apply {
                    type = ChatMessageSendbirdType.DATE
                    this.createdAt = createdAt
                    adapter?.list?.add(index, this)
                }
                adapter?.notifyItemInserted(index)
            } catch (e: IndexOutOfBoundsException) {
                Timber.d("IndexOutOfBoundsException")
            }
        }
    }

    /**
     * The result of the mark-read request is not checked.
     */
    fun markChatAsRead() {
        groupChannel?.markAsRead {

        }
    }

    /**
     * Compares row i with row i - 1. A day change returns true. Any exception, including i = 0,
     * returns false.
     */
    private fun isNeedToShowDate(messagesList: ArrayList<BaseMessage>?, i: Int): Boolean {
        try {
            return isSameDay(
                messagesList?.get(i)?.createdAt,
                messagesList?.get(i - 1)?.createdAt
            ).not()
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Appends the single unread marker when the message is newer than the user's read time and no
     * marker exists. A null read time counts as 0, so any message with a positive createdAt
     * qualifies.
     */
    fun addUnreadMessagesItem(
        meReadStatusTime: Long?,
        message: BaseMessage?
    ) {
        if ((message?.createdAt ?: 0L) > (meReadStatusTime ?: 0L) &&
            adapter?.list?.none { item -> item.type == ChatMessageSendbirdType.UNREAD_MESSAGES } == true
        ) {
            adapter?.list?.apply {
                val i = size
                add(i, ChatMessageItem().apply {
                    type = ChatMessageSendbirdType.UNREAD_MESSAGES
                })
                adapter?.notifyItemInserted(i)
                Timber.d("addUnreadMessagesItem index $i")
            }
        }
    }

    /**
     * Posted 200 ms later, so it scrolls to the last index of the list as it is then, including
     * rows added in between.
     */
    fun scrollDownList() {
        Timber.d("scrollDownList")
        binding.rvData.postDelayed({
            binding.rvData.scrollToPosition((adapter?.list?.size ?: 0) - 1)
        }, 200)
    }

    /**
     * The channel must be set, because its type is dereferenced with !! before the request. A null
     * id is sent as 0. The SDK result goes to onFailure or onSuccess.
     */
    fun getMessageDetails(id: Long?, onSuccess: ((BaseMessage?) -> Unit)?, onFailure: ((Throwable) -> Unit)?) {
        val params = MessageRetrievalParams(groupChannel?.url ?: "", groupChannel?.channelType!!, id ?: 0L)

        BaseMessage.getMessage(params) { message, e ->
            if (e != null) {
                onFailure?.invoke(e)
            } else {
                onSuccess?.invoke(message)
            }
        }
    }

}
