/*
 * Drives a RecyclerView of chat rows from a mutable list of ChatMessageItem, picking a holder per
 * row from the item's action-message and voice flags, its type and whether its sender id equals
 * the current user's id. Three download controllers are created in init. Their callbacks find a
 * row by messageId, store the downloaded local uri on that item and redraw the row. Taps, long
 * presses, upload cancels and retries, and avatar taps are passed outward through nullable
 * callback properties that the host sets. Read state comes from a timestamp set through
 * setLastTimeRead, and indexOfPlayVoiceMessage tracks the playing voice row so removals and clears
 * keep it aligned.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.sendbird.android.channel.GroupChannel

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.ActionMessageType
import tech.jalvilia.goodwork.app.data.models.ChatMessageSendbirdType
import tech.jalvilia.goodwork.app.data.models.ChatType
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.models.SBChatAdditionalData
import tech.jalvilia.goodwork.app.data.models.SendbirdPushInfo
import tech.jalvilia.goodwork.app.databinding.ItemChatActionMessageInputBinding
import tech.jalvilia.goodwork.app.databinding.ItemChatActionMessageOutputBinding
import tech.jalvilia.goodwork.app.databinding.ItemChatAdminMessageBinding
import tech.jalvilia.goodwork.app.databinding.ItemChatDateBinding
import tech.jalvilia.goodwork.app.databinding.ItemChatMessageBinding
import tech.jalvilia.goodwork.app.databinding.ItemChatUnreadMessagesBinding
import tech.jalvilia.goodwork.app.databinding.ItemChatVoiceMessageBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ext.getSpannableForTaggedUsersForMessage
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ext.AttachmentChatItemController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ext.isDirectChat
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ext.isNeedToShowSenderAvatar
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ext.setViewAsInOutMain
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ext.setViewForReadingState
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ext.ReplyChatItemController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.viewholders.ActionMessageInputViewHolder
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.viewholders.ActionMessageOutputViewHolder
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.viewholders.ChatAdminMessageViewHolder
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.viewholders.ChatDateViewHolder
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.viewholders.UnreadMessagesViewHolder
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.viewholders.VoiceMessageViewHolder
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers.download_controllers.AttachDownloadController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers.download_controllers.ReplyDownloadController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers.download_controllers.VoiceMessageDownloadController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatItemType
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatMessageItem
import tech.jalvilia.goodwork.app.utils.setUserAvatar
import tech.jalvilia.goodwork.app.utils.getScreenWidth
import tech.jalvilia.goodwork.app.utils.toFormatInLocalTimezone
import tech.jalvilia.goodwork.app.utils.changeBgAnimate
import tech.jalvilia.goodwork.app.utils.visible
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlagVisible
import tech.jalvilia.goodwork.app.utils.highlightTextPart

import timber.log.Timber

/**
 * list is stored as given and is the adapter's only data. Every lookup below is an index into it,
 * so a change made to it from outside needs a matching notify call.
 */
class ChatAdapter(
    val activity: Activity?,
    val context: Context,
    val currentUser: OrganizationUser?,
    var list: ArrayList<ChatMessageItem> = arrayListOf(),
    val appSession: AppSession
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read on every bind. Its customType becomes the row's chat type, and its data JSON supplies
     * gwId. While it is null neither is available, so incoming rows are never treated as direct
     * chats.
     */
    var groupChannel: GroupChannel? = null
    /**
     * Starts at 0, so until setLastTimeRead is called only items with createdAt at or below zero
     * count as read.
     */
    private var lastReadTimestamp: Long = 0
    /**
     * Host callbacks. Each one is invoked with ?., so an unset callback drops its event without
     * error.
     */
    var onCancelFilesUploading: ((files: ArrayList<String>) -> Unit)? = null
    var onCancelUploading: ((id: String?) -> Unit)? = null
    var onRetryUploading: ((position: Int?) -> Unit)? = null
    var onRetryFilesUploading: ((position: Int?) -> Unit)? = null
    var onReplyClick: ((messageId: Long) -> Unit)? = null
    var onItemClick: ((Int) -> Unit)? = null
    var onItemLongClick: ((messageId: Int, view: View) -> Unit)? = null
    var onNeedReply: ((position: Int, messageId: Int) -> Unit)? = null
    var onNeedScrollToDown: (() -> Unit)? = null
    var onTaskClick: ((position: Int) -> Unit)? = null
    var onChecklistClick: ((position: Int) -> Unit)? = null
    var onFormClick: ((position: Int) -> Unit)? = null
    var onShareAMClick: ((position: Int) -> Unit)? = null
    var onClickUserAvatar: ((organizationUser: OrganizationUser?) -> Unit)? = null
    /**
     * -1 means no voice message is playing. Otherwise it is a list index: removeItem shifts it and
     * clearAll resets it, so it keeps pointing at the same item.
     */
    var indexOfPlayVoiceMessage = -1

    /**
     * Fractions of the screen width. On a 1080 px screen the margin is 162, the item width is 756
     * and the image width is 378. With a null activity all three are 0.
     */
    val BASE_ITEM_MARGIN = ((activity?.getScreenWidth() ?: 0) * 0.15).toInt()
    val BASE_ITEM_WIDTH = ((activity?.getScreenWidth() ?: 0) * 0.7).toInt()
    val BASE_IMAGE_WIDTH = ((activity?.getScreenWidth() ?: 0) * 0.35).toInt()

    var attachDownloadController: AttachDownloadController? = null
    var voiceMessageDownloadController: VoiceMessageDownloadController? = null
    var replyDownloadController: ReplyDownloadController? = null

    init {
        // Takes two callbacks. The first handles a single attachment and stores its uri in
        // uriForFileLocal. The second handles one file of a multi-file message and stores the uri
        // in that file's slot of localFiles.
        attachDownloadController = AttachDownloadController(
            context,
            { ind, uri ->
                Timber.d("attachDownloadController onNotifyItemChanged $ind")
                var messageIndex = list.indexOfFirst { it.messageId == ind }
                // A download that finishes on the last row asks the host to scroll down, and this
                // happens before the row is redrawn.
                if (messageIndex == list.size - 1) onNeedScrollToDown?.invoke()
                if (messageIndex != -1) {
                    list[messageIndex].uriForFileLocal = uri
                    notifyItemChanged(messageIndex)
                }
            },
            { messageId, uri, attachmentPosition ->
                Timber.d("attachDownloadController onNotifyItemsChanged $messageId")
                var messageIndex =
                    list.indexOfFirst { it.messageId == messageId }
                if (messageIndex == list.size - 1) onNeedScrollToDown?.invoke()
                // attachmentPosition names the slot in localFiles. Null or -1 stores nothing, and
                // set replaces the entry already at that index rather than appending.
                if (messageIndex != -1 && attachmentPosition != null && attachmentPosition != -1) {
                    list[messageIndex].localFiles.set(attachmentPosition, uri)
                    notifyItemChanged(messageIndex)
                }
            })


        // Voice downloads use the same messageId lookup, but they never request a scroll.
        voiceMessageDownloadController = VoiceMessageDownloadController(context)
        { messageId, uri ->
            val messageIndex =
                list.indexOfFirst { it.messageId == messageId }
            Timber.d("voiceMessageDownloadController messageId $messageId")

            Timber.d("voiceMessageDownloadController i $messageIndex")

            if (messageIndex != -1) {
                list[messageIndex].uriForFileLocal = uri
                notifyItemChanged(messageIndex)

            }
        }
        // Writes to the same uriForFileLocal field as the other controllers, so the last download
        // to finish for a given messageId decides the stored uri.
        replyDownloadController = ReplyDownloadController(context)
        { messageId, uri ->
            val messageIndex =
                list.indexOfFirst { it.messageId == messageId }
            Timber.d("replyDownloadController messageId $messageId")

            Timber.d("replyDownloadController i $messageIndex")

            if (messageIndex != -1) {
                list[messageIndex].uriForFileLocal = uri
                notifyItemChanged(messageIndex)

            }
        }
    }

    /**
     * Only the attachment controller's fetch queue is paused and resumed here. Voice and reply
     * downloads are not affected.
     */
    fun pauseRequests() {
        Timber.d("pauseRequests ")
        attachDownloadController?.fetch?.pauseAll()
    }

    fun resumeRequests() {
        Timber.d("resumeRequests ")
        attachDownloadController?.fetch?.resumeAll()
    }

    /**
     * viewType values are ChatItemType ordinals produced by getItemViewType. Any value that
     * matches no branch falls back to the plain message holder, the same as NORMAL.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Shadows the adapter's context property, so inflation uses the RecyclerView's own
        // context.
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val holder: RecyclerView.ViewHolder

        holder = if (viewType == ChatItemType.NORMAL.ordinal) {
            ViewHolder(ItemChatMessageBinding.inflate(inflater, parent, false))
        } else if (viewType == ChatItemType.ACTION_MESSAGE_INPUT.ordinal) {
            ActionMessageInputViewHolder(
                ItemChatActionMessageInputBinding.inflate(inflater, parent, false),
                appSession
            )
        } else if (viewType == ChatItemType.ACTION_MESSAGE_OUTPUT.ordinal) {
            ActionMessageOutputViewHolder(
                ItemChatActionMessageOutputBinding.inflate(inflater, parent, false),
                appSession
            )
        } else if (viewType == ChatItemType.DATE.ordinal) {
            ChatDateViewHolder(ItemChatDateBinding.inflate(inflater, parent, false))
        } else if (viewType == ChatItemType.UNREAD_MESSAGES.ordinal) {
            UnreadMessagesViewHolder(ItemChatUnreadMessagesBinding.inflate(inflater, parent, false))
        } else if (viewType == ChatItemType.ADMIN.ordinal) {
            ChatAdminMessageViewHolder(ItemChatAdminMessageBinding.inflate(inflater, parent, false))
        } else if (viewType == ChatItemType.VOICE_MESSAGE.ordinal) {
            // The first callback receives the index of the row that starts playing. If it differs
            // from the current one, the old message is stopped before the index moves, so starting
            // a new voice message stops the previous one.
            VoiceMessageViewHolder(
                ItemChatVoiceMessageBinding.inflate(inflater, parent, false),
                voiceMessageDownloadController,
                { index ->
                    if (indexOfPlayVoiceMessage != index) {
                        stopPlayCurrentVoiceMessage()
                    }
                    indexOfPlayVoiceMessage = index
                },
                {
                    onClickUserAvatar?.invoke(it)
                }
            )
        } else {
            ViewHolder(ItemChatMessageBinding.inflate(inflater, parent, false))
        }
        return holder
    }

    fun setLastTimeRead(lastTimeRead: Long) {
        lastReadTimestamp = lastTimeRead
    }

    /**
     * Only stops playback and leaves the index as it is. Callers that need -1 set it themselves,
     * as clearAll does. The index must still be valid in list when this is called.
     */
    fun stopPlayCurrentVoiceMessage() {
        if (indexOfPlayVoiceMessage != -1) list[indexOfPlayVoiceMessage].stopPlay()

    }

    /**
     * Action messages are checked first, so they never reach the voice, date, unread or admin
     * holders. Their side comes from a string comparison of ids: senderId "42" with current user
     * id 42 gives ACTION_MESSAGE_OUTPUT. With no current user, only an action message with a null
     * senderId counts as output.
     */
    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        return if (item.isActionMessage())
            if (item.senderId == currentUser?.id?.toString()) ChatItemType.ACTION_MESSAGE_OUTPUT.ordinal else ChatItemType.ACTION_MESSAGE_INPUT.ordinal
        else {
            when {
                // The voice check comes before the type checks, so a voice message is never routed
                // by its type.
                item.isVoiceMessage() -> ChatItemType.VOICE_MESSAGE.ordinal
                item.type == ChatMessageSendbirdType.DATE -> ChatItemType.DATE.ordinal
                item.type == ChatMessageSendbirdType.UNREAD_MESSAGES -> ChatItemType.UNREAD_MESSAGES.ordinal
                item.type == ChatMessageSendbirdType.ADMIN_MESSAGE -> ChatItemType.ADMIN.ordinal
                else -> ChatItemType.NORMAL.ordinal

            }
        }
    }

    /**
     * The same string comparison of ids that getItemViewType uses for action messages.
     */
    fun isOutMessage(item: ChatMessageItem) = item.senderId == currentUser?.id?.toString()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // Returning true consumes the long press, so a row's click listener does not run when the
        // finger lifts. adapterPosition is read at press time, so it follows moves made after binding.
        holder.itemView.rootView.setOnLongClickListener { rootView ->
            onItemLongClick?.invoke(holder.adapterPosition, rootView)
            true
        }
        if (holder is ViewHolder) {
            // customType is passed to bind as its chatType parameter, and the gwId parsed from the
            // channel data is passed as its chatId parameter.
            val chatId = groupChannel?.customType
            val json = groupChannel?.data
            var sbChatAdditionalData: SBChatAdditionalData? = null
            // Parsed again on every bind. Gson returns null for null input, and malformed JSON is
            // logged and leaves the value null, so in either case the holder receives a null gwId.
            try {
                sbChatAdditionalData = Gson().fromJson(json, SBChatAdditionalData::class.java)

            } catch (e: Exception) {
                Timber.d("toObject Exception ${e.message}")
            }
            holder.bind(item, chatId, sbChatAdditionalData?.gwId, currentUser, isRead(item),
                isNeedToShowSenderAvatar(list, groupChannel, position))
        } else if (holder is ActionMessageInputViewHolder) {
            holder.bind(item)
            holder.binding.root.setOnClickListener {
                onActionMessageClick(item, position)
            }

        } else if (holder is ActionMessageOutputViewHolder) {
            // Only the outgoing action holder is given the read state. The incoming one is bound
            // with the item alone.
            holder.bind(item, isRead(item))
            holder.binding.root.setOnClickListener {
                onActionMessageClick(item, position)
            }

        } else if (holder is ChatAdminMessageViewHolder) {
            holder.bind(item, appSession)
        } else if (holder is ChatDateViewHolder) {
            // Date rows bind only createdAt. Unread-messages rows match no branch, so they keep
            // the layout they were inflated with.
            holder.bind(item.createdAt)
        } else if (holder is VoiceMessageViewHolder) {
            val json = groupChannel?.data
            var sbChatAdditionalData: SBChatAdditionalData? = null
            try {
                sbChatAdditionalData = Gson().fromJson(json, SBChatAdditionalData::class.java)

            } catch (e: Exception) {
                Timber.d("toObject Exception ${e.message}")
            }
            // Voice rows parse gwId the same way, but they receive the direct-chat flag from the
            // channel itself rather than the customType string.
            holder.bind(
                appSession,
                isOutMessage(item),
                item,
                isRead(item),
                sbChatAdditionalData?.gwId,
                groupChannel.isDirectChat(),
                isNeedToShowSenderAvatar(list, groupChannel, position),
                currentUser
            )
        }

    }

    /**
     * item.data is JSON whose nested data.type decides which host callback fires, and that
     * callback receives the bound position. For example, a type equal to ActionMessageType.TASK's
     * string calls onTaskClick. A null, unparseable or unlisted type fires nothing.
     */
    private fun onActionMessageClick(item: ChatMessageItem, position: Int) {
        val json = item.data
        var actionMessageInfoDetails: SendbirdPushInfo.ActionMessageInfoDetails? = null
        if (json != null) {
            try {
                val actionMessageInfo = Gson().fromJson(json, SendbirdPushInfo.ActionMessageInfo::class.java)
                actionMessageInfoDetails = actionMessageInfo?.data
            } catch (e: Exception) {
                Timber.d("toObject Exception ${e.message}")

            }
        }
        when (actionMessageInfoDetails?.type) {
            ActionMessageType.TASK.toString() -> {
                onTaskClick?.invoke(position)

            }
            ActionMessageType.CHECKLIST.toString() -> {
                onChecklistClick?.invoke(position)

            }
            ActionMessageType.FORM.toString() -> {
                onFormClick?.invoke(position)

            }
            ActionMessageType.SHARE.toString() -> {
                onShareAMClick?.invoke(position)

            }
        }

    }

    /**
     * The any() check skips the full redraw when no row carries a search query.
     */
    fun clearSearchState() {
        if (list.any { it.searchQuery != null }) {
            for (chatMessageItem in list) {
                chatMessageItem.searchQuery = null
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Playback is stopped before the list is cleared, because stopPlayCurrentVoiceMessage indexes
     * into the list and that index would be out of range after clear.
     */
    fun clearAll() {
        stopPlayCurrentVoiceMessage()
        indexOfPlayVoiceMessage = -1
        list.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    /**
     * Keeps indexOfPlayVoiceMessage on the same item. Removing the playing row stops it and resets
     * the index to -1, while removing an earlier row shifts it down by one. For example, with
     * playback at 5, removing row 2 makes the index 4. A position of -1 is ignored.
     */
    fun removeItem(position: Int) {
        if (position != -1) {
            if (position == indexOfPlayVoiceMessage) {
                list[position].stopPlay()
                indexOfPlayVoiceMessage = -1
            } else if (position < indexOfPlayVoiceMessage) {
                indexOfPlayVoiceMessage--
            }
            list.removeAt(position)
            notifyItemRemoved(position)
            // Rebinds the rows from the removed slot onward, so the positions their click
            // listeners captured at bind time are refreshed.
            notifyItemRangeChanged(position, list.size)
        }

    }

    /**
     * Appends without any notify call, so the caller must notify the adapter. A scroll is
     * requested only when isUserLookToOldMessages is exactly false, not null, and
     * isNewReceivedMessages is true. A null message is ignored.
     */
    fun addItem(
        message: ChatMessageItem?,
        isUserLookToOldMessages: Boolean? = false,
        isNewReceivedMessages: Boolean
    ) {
        if (message != null)
            try {
                list.add(message)
                if (isUserLookToOldMessages == false && isNewReceivedMessages)
                    onNeedScrollToDown?.invoke()

            } catch (e: Exception) {

            }
    }

    /**
     * Finds the row whose localId equals the first value of the first meta array on the incoming
     * Sendbird message. That row is then replaced whole and redrawn. A null message replaces
     * nothing, because of the check after the search.
     */
    fun updateItemFileIfNeed(message: ChatMessageItem?) {
        val index = list.indexOfFirst {
            it.localId == message?.originalMessage?.allMetaArrays?.get(0)?.value?.get(0)

        }
        if (index != -1 && message != null) {
            list[index] = message
            notifyItemChanged(index)
        }
    }

    /**
     * Matches rows by requestId and replaces the whole item. If the incoming requestId is null,
     * the first row whose requestId is also null is the one replaced.
     */
    fun updateItemIfNeed(message: ChatMessageItem?) {
        val index = list.indexOfFirst {
            it.requestId == message?.requestId

        }
        if (index != -1 && message != null) {
            list[index] = message
            notifyItemChanged(index)
        }
    }

    /**
     * Because the null check sits inside the predicate, a null message matches no row, even one
     * whose messageId is null.
     */
    fun updateItemIfNeedByMessageId(message: ChatMessageItem?) {
        val index = list.indexOfFirst {
            message != null && it.messageId == message.messageId
        }
        if (index != -1 && message != null) {
            list[index] = message
            notifyItemChanged(index)
        }
    }

    /**
     * An item counts as read when its createdAt is at or before the last read timestamp. With a
     * timestamp of 1000, an item created at 1000 is read and one created at 1001 is not.
     */
    private fun isRead(item: ChatMessageItem) = lastReadTimestamp >= item.createdAt

    fun clearListener() {
        attachDownloadController?.removeListener()
        voiceMessageDownloadController?.removeListener()
        replyDownloadController?.removeListener()
    }

    /**
     * Declared inner so it can reach the adapter's callbacks, width constants, download
     * controllers and groupChannel. Its two item controllers are kept across binds and re-pointed
     * at each new item.
     */
    inner class ViewHolder(val binding: ItemChatMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var attachmentChatItemController: AttachmentChatItemController? = null
        var replyChatItemController: ReplyChatItemController? = null
        var item: ChatMessageItem? = null
        fun bind(
            item: ChatMessageItem,
            chatType: String?,
            chatId: Int?,
            currentUser: OrganizationUser?,
            isRead: Boolean,
            isNeedToShowSenderAvatar: Boolean
        ) {
            this.item = item
            // A stored null or false is replaced by the freshly computed flag, while a stored true
            // is kept.
            if (item.isNeedToShowSenderAvatar == null || item.isNeedToShowSenderAvatar == false)
                item.isNeedToShowSenderAvatar = isNeedToShowSenderAvatar
            // isNeedBlink is cleared after the animation, so a later rebind of the same item does
            // not flash again.
            if (item.isNeedBlink == true) {
                changeBgAnimate(binding.root)
                item.isNeedBlink = false
            }
            // The side decides both the time-label background and, through setViewAsInOutMain, the
            // bubble's alignment with the 15% margin.
            val isOut = isOutMessage(currentUser, item)
            if (isOut)
                binding.llTime.background =
                    binding.root.context.getDrawable(R.drawable.background_chat_message_output)
            else
                binding.llTime.background =
                    binding.root.context.getDrawable(R.drawable.background_chat_message_input)
            setViewAsInOutMain(binding.cv, binding.llMain, isOut, BASE_ITEM_MARGIN)

            if (item.message?.isNotEmpty() == true) {
                val message = item.message + context.getString(R.string.empty_space)
                // Tagged users become clickable spans. A tap resolves the span's userId to a
                // joined or invited user and passes that user to onClickUserAvatar.
                // LinkMovementMethod lets the spans receive taps, and the transparent highlight
                // hides the press colour.
                binding.tvMessage.text = message.getSpannableForTaggedUsersForMessage(
                    context,
                    groupChannel,
                    appSession,
                    true,
                    {
                        onClickUserAvatar?.invoke(appSession.getJoinedOrInvitedUserById(it.userId?.toInt()))

                    })
                binding.tvMessage.movementMethod = LinkMovementMethod.getInstance()
                binding.tvMessage.highlightColor = Color.TRANSPARENT

                binding.tvMessage.visible()
            } else binding.tvMessage.gone()
            binding.tvTime.text = item.createdAt.toFormatInLocalTimezone(
                TIME_FORMAT
            )
            // The controller is built once per holder, so its views' stub inflates once. Later
            // binds hand it the bound item before init().
            if (replyChatItemController == null) {
                replyChatItemController = ReplyChatItemController(
                    BASE_ITEM_WIDTH, binding, isOut, chatId, currentUser, item, appSession,
                    replyDownloadController,
                    bindingAdapterPosition,
                    {
                        onReplyClick?.invoke(it)
                    }
                ).also { it.init() }
            } else {
                replyChatItemController?.apply { this.item = item; isOutMessage = isOut; bindingAdapterPosition = this@ViewHolder.bindingAdapterPosition }?.init()
            }
            // Uses the same build-once scheme as the reply controller. Cancel and retry for
            // multi-file uploads also set the item's fileUploadingProgress to -1 or 1 and redraw
            // this row, while single-file cancel and retry only forward to the host.
            if (attachmentChatItemController == null) {
                attachmentChatItemController = AttachmentChatItemController(
                    BASE_ITEM_WIDTH, binding, isOut, chatId, currentUser, item, activity,
                    bindingAdapterPosition,
                    attachDownloadController,
                    { position, _ ->
                        onItemClick?.invoke(position)

                    },
                    { pos, id ->
                        onNeedReply?.invoke(pos, id)
                    },
                    {
                        Timber.d("onCancelFileUploading")
                        onCancelUploading?.invoke(it)

                    },
                    {
                        Timber.d("onCancelFilesUploading")
                        onCancelFilesUploading?.invoke(it)
                        attachmentChatItemController?.item?.fileUploadingProgress = -1
                        this@ChatAdapter.notifyItemChanged(this.bindingAdapterPosition)
                    },
                    {
                        Timber.d("onRetryUploading")
                        onRetryUploading?.invoke(it)
                    },
                    {
                        Timber.d("onRetryUploading")

                        onRetryFilesUploading?.invoke(it)
                        attachmentChatItemController?.item?.fileUploadingProgress = 1
                        this@ChatAdapter.notifyItemChanged(this.bindingAdapterPosition)
                    }
                ).also { it.init() }
            } else {
                // On rebind this controller receives the position through its adapterPosition
                // property, whereas the reply controller uses bindingAdapterPosition.
                attachmentChatItemController?.apply { this.item = item; isOutMessage = isOut; adapterPosition = bindingAdapterPosition }?.init()
            }
            // Recycled views keep whatever an earlier bind set, so when there is no query the
            // message background is reset.
            if (item.searchQuery != null) {
                binding.tvMessage.highlightTextPart(item.searchQuery!!)
            } else {
                binding.tvMessage.background = null
            }
            // Incoming rows hide the sent-status icon. In direct chats they also hide the sender
            // name and avatar, and in every other case they show the sender's nickname and an
            // avatar.
            if (!isOut) {
                binding.ivSentStatus.gone()
                if (chatType == ChatType.DIRECT.toString()) {
                    binding.tvSender.gone()
                    binding.ivAvatar.gone()
                } else {
                    binding.tvSender.visible()
                    binding.tvSender.text = item.senderNickname
                    Timber.d("item.isNeedToShowSenderAvatar ${item.isNeedToShowSenderAvatar}")
                    if (item.isNeedToShowSenderAvatar == null)
                        binding.ivAvatar.visibilityDependsFlagVisible(isNeedToShowSenderAvatar)
                    else
                        binding.ivAvatar.visibilityDependsFlagVisible(isNeedToShowSenderAvatar && item.isNeedToShowSenderAvatar == true)

                    // One lookup result drives both the avatar image and the avatar tap. If the
                    // lookup returns null, the tap still fires onClickUserAvatar, passing null.
                    val joinedUser = appSession.getJoinedOrDeletedUserById(item.senderId?.toInt())
                    binding.ivAvatar.setUserAvatar(
                        joinedUser?.avatarPath,
                        joinedUser?.name,
                    )
                    binding.ivAvatar.setOnClickListener {
                        onClickUserAvatar?.invoke(
                            joinedUser
                        )
                    }
                }
            } else {
                // Outgoing rows show the read-state icon and never show the sender name or avatar.
                setViewForReadingState(binding.ivSentStatus, isRead, item)

                binding.tvSender.gone()
                binding.ivAvatar.gone()
            }


        }

        /**
         * The same test as the adapter's isOutMessage, but made against the currentUser passed to
         * bind.
         */
        private fun isOutMessage(
            currentUser: OrganizationUser?,
            item: ChatMessageItem
        ) =
            item.senderId == currentUser?.id?.toString()


    }

    companion object {
        /**
         * Used as the date pattern for message times: a 12-hour clock with an AM/PM marker, so
         * 14:05 local time appears as 02:05 PM.
         */
        val TIME_FORMAT = "hh:mm a"
        val GROUP_ID_ATTACHMENT = 1
        val GROUP_ID_ATTACHMENT_MULTI = 2
        val GROUP_ID_VOICE = 3
        val GROUP_ID_REPLY = 4
    }
}
