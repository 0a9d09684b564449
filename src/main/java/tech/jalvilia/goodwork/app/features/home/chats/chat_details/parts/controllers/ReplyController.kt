/*
 * Shows and tracks the preview of the message being replied to, above the chat input. onReplyClick
 * stores the chosen message, inflates the reply layout or shows it again, and fills in a sender
 * label plus a text, image, file or voice summary. It also keeps the chosen file path and the
 * remote path parsed from the message's JSON data in fields next to parentMessage. getReplyIfNeed
 * later copies these fields into an outgoing ChatItemAdditionalInfo, so it must run before
 * cancelReply or clearReplyData resets them. setFilesPreview chooses between a PDF preview and a
 * document icon for attachments that are not images or videos.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.widget.ImageView

import com.google.gson.Gson
import com.sendbird.android.channel.GroupChannel

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.models.ChatMessageType
import tech.jalvilia.goodwork.app.databinding.FragmentChatDetailsBinding
import tech.jalvilia.goodwork.app.databinding.LayoutReplyBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChatDetailsViewModel
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ChatAdapter
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ext.setFileDocumentIcon
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ext.setPDFPreview
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatItemAdditionalInfo
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatMessageItem
import tech.jalvilia.goodwork.app.utils.getFileInfo
import tech.jalvilia.goodwork.app.utils.glide
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.isImage
import tech.jalvilia.goodwork.app.utils.isVideo
import tech.jalvilia.goodwork.app.utils.toDocumentFile
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import tech.jalvilia.goodwork.app.utils.visible

import timber.log.Timber

class ReplyController(
    val context: Activity?,
    val viewModel: ChatDetailsViewModel,
    val binding: FragmentChatDetailsBinding,
    val adapter: ChatAdapter?,
    val groupChannel: GroupChannel?
) {

    /**
     * onReplyClick writes this field, getReplyIfNeed reads it and clearReplyData resets it. A
     * non-null value means a reply is pending.
     */
    var parentMessage: ChatMessageItem? = null
    var replyFile: String? = null
    var replyFileRemotePath: String? = null
    /**
     * Stays null until the view stub is first inflated. It is then set by the inflate listener, so
     * later calls only make the existing root visible again.
     */
    var layoutReplyBinding: LayoutReplyBinding? = null


    fun onReplyClick(item: ChatMessageItem?, indexOfFile: Int? = null) {
        parentMessage = item
        if (layoutReplyBinding == null) {
            // The listener is attached before inflate() so that bind runs during inflation, and
            // the binding exists by the time the code below reads it.
            binding.layoutReply.viewStub?.setOnInflateListener { stub, inflated ->
                layoutReplyBinding = LayoutReplyBinding.bind(inflated)
            }
            binding.layoutReply.viewStub?.inflate()!!
        } else {
            layoutReplyBinding?.let {
                it.root.visible()
            }
        }
        Timber.d("onReplyClick ${item?.uriForFileLocal}")
        var senderName: String?
        val senderIdToCheck = item?.senderId?.toInt()
        val currentUserId = viewModel.appSession.currentOrganizationAccount?.id
        // Sender ids are strings turned into Ints with toInt(). A match with the current
        // organization account id labels the sender "You"; any other id is looked up among joined
        // or deleted users.
        if (senderIdToCheck == currentUserId) {
            senderName = "You"
        } else {
            senderName = viewModel.appSession.getJoinedOrDeletedUserById(item?.senderId?.toInt())?.name
        }

        // The photo is hidden first so that a thumbnail left over from an earlier reply disappears
        // when the new message has no image or video.
        layoutReplyBinding?.ivReplyPhoto?.let {
            it.gone()
        }
        // This branch runs only for attachments that have something to preview: a single local
        // uri, a list of local files, or JSON data.
        if (item?.customType == ChatMessageType.ATTACHMENT.toString() && item != null && (item.uriForFileLocal != null || item.localFiles.isNotEmpty() || item.data != null)) {
            // For a single local uri, the remote path comes from image.path in the parsed data. A
            // parse failure is logged and leaves the remote path null, but the preview still goes
            // ahead.
            replyFile = if (item.uriForFileLocal != null) {
                replyFileRemotePath =
                    (try {
                        Gson().fromJson(parentMessage?.data, ChatItemAdditionalInfo::class.java)
                    } catch (e: Exception) {
                        Timber.d("toObject Exception ${e.message}")
                        null
                    })?.image?.path
                item.uriForFileLocal
            } else {
                // When uriForFileLocal is null, indexOfFile selects the entry in localFiles and
                // the parsed imageList, and a null or out-of-range index gives null.
                replyFileRemotePath =
                    (try {
                        Gson().fromJson(parentMessage?.data, ChatItemAdditionalInfo::class.java)
                    } catch (e: Exception) {
                        Timber.d("toObject Exception ${e.message}")
                        null
                    })?.imageList?.getOrNull(
                        indexOfFile ?: -1
                    )?.path
                // For example, indexOfFile = 1 with two local files picks the second file and
                // pairs it with imageList[1].path. The same index is used for both lists.
                item.localFiles.getOrNull(indexOfFile ?: -1)
            }

            // Images and videos get a camera icon and a thumbnail of replyFile. Any other file
            // gets its file info as text and a document preview.
            val doc = replyFile?.toDocumentFile(context)
            if ((doc?.isImage() == true) || doc?.isVideo() == true) {
                layoutReplyBinding?.tvReply?.text = item.message
                layoutReplyBinding?.ivIcon?.setImageDrawable(
                    binding.root.context.getDrawable(
                        R.drawable.ic_bxs_camera
                    )
                )
                layoutReplyBinding?.ivIcon?.visible()
                layoutReplyBinding?.tvReplySender?.text = senderName
                layoutReplyBinding?.ivReplyPhoto?.glide(replyFile)
                layoutReplyBinding?.ivReplyPhoto?.let {
                    it.visible()
                }

            } else {
                layoutReplyBinding?.tvReplySender?.text = senderName
                layoutReplyBinding?.tvReply?.text = replyFile?.toDocumentFile(context)?.getFileInfo()
                if (item.message?.isNotEmpty() == true) {
                    // A non-empty caption is appended on a new line below the file description, so
                    // both are shown.
                    layoutReplyBinding?.tvReply?.text = "${layoutReplyBinding?.tvReply?.text}\n ${item.message}"
                }
                layoutReplyBinding?.root?.let {
                    it.visible()
                }
                // The reply preview always passes isOutMessage = false and shows the result in the
                // small icon view.
                setFilesPreview(
                    item = item,
                    activity = context,
                    isOutMessage = false,
                    ivFile = layoutReplyBinding?.ivIcon
                )
                layoutReplyBinding?.ivIcon?.visible()
            }
        } else if (item?.customType == ChatMessageType.VOICE_MESSAGE.toString()) {
            layoutReplyBinding?.ivIcon?.setImageDrawable(
                binding.root.context.getDrawable(
                    R.drawable.ic_microphone
                )
            )
            layoutReplyBinding?.ivIcon?.visible()
            layoutReplyBinding?.tvReplySender?.text = senderName
            layoutReplyBinding?.tvReply?.visible()
            // A voice reply shows the clip length, formatted from milliseconds by
            // PlayVoiceMessageController.getTime, instead of message text.
            layoutReplyBinding?.tvReply?.text =
                PlayVoiceMessageController.getTime(item?.getVoiceMessage()?.durationInMSec)
        } else {
            layoutReplyBinding?.ivIcon?.gone()
            // The text view is hidden when the message is null or empty, so a reply to a plain
            // message shows only the sender.
            layoutReplyBinding?.tvReply?.visibilityDependsFlag(item?.message?.isNotEmpty())
            layoutReplyBinding?.tvReply?.text = item?.message
            layoutReplyBinding?.tvReplySender?.text = senderName
        }
        // Focus moves to the message field so that typing continues straight into the reply.
        binding.layoutSendMessage.etMessage.requestFocus()
        layoutReplyBinding?.ivCancelReply?.setOnClickListener {
            cancelReply()
        }

        fun Context.getDeviceId(): String {
            return Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
        }
    }

    /**
     * Only hides the layout and keeps the binding, so the next onReplyClick shows it again instead
     * of inflating the stub.
     */
    fun cancelReply() {
        layoutReplyBinding?.root?.let {
            it.gone()
        }
        clearReplyData()
    }

    fun clearReplyData(){
        replyFile = null
        replyFileRemotePath = null
        parentMessage = null
    }

    /**
     * Changes the given object in place, and only when a reply is pending and the target is
     * non-null. The attachment info is computed again from replyFile. The voice duration is added
     * only when the parent is a voice message.
     */
    fun getReplyIfNeed(chatItemAdditionalInfo: ChatItemAdditionalInfo?){
        if (parentMessage != null && chatItemAdditionalInfo != null) {
            val reply = ChatItemAdditionalInfo.Reply()
            reply.parentAttachmentInfo = replyFile?.toDocumentFile(context)?.getFileInfo()
            reply.remoteFilePath = replyFileRemotePath
            reply.parentMessageId = parentMessage?.messageId
            reply.senderId = parentMessage?.senderId?.toInt()
            reply.message = parentMessage?.message
            if (parentMessage?.isVoiceMessage() == true) {
                reply.voiceMessageDuration = parentMessage?.getVoiceMessage()?.duration
            }
            chatItemAdditionalInfo.reply = reply
        }
    }

    /**
     * Uris that contain "_" are classed by the uri text. Other uris are classed by the
     * DocumentFile name. Both checks look for "pdf" anywhere in the string. ivFile is made visible
     * in every case.
     */
    fun setFilesPreview(
        item: ChatMessageItem,
        activity: Activity?,
        isOutMessage: Boolean,
        ivFile: ImageView?
    ) {
        val file = item.uriForFileLocal?.toDocumentFile(ivFile?.context)
        Timber.d("setFilesPreview item?.uriForFileLocal ${item.uriForFileLocal}")
        Timber.d("setFilesPreview item?.file ${file?.name}")
        if (item.uriForFileLocal?.contains("_") == true) {
            if (item.uriForFileLocal?.contains("pdf") == true) {
                activity?.setPDFPreview(
                    isOutMessage = isOutMessage,
                    ivFile = ivFile,
                    uri = item.uriForFileLocal
                )

            } else {
                activity?.setFileDocumentIcon(
                    ivFile,
                    item.uriForFileLocal
                )
            }
        } else {
            if (file?.name?.contains("pdf") == true) {
                activity?.setPDFPreview(
                    isOutMessage = isOutMessage,
                    ivFile = ivFile,
                    uri = item.uriForFileLocal
                )
            } else {
                activity?.setFileDocumentIcon(
                    ivFile,
                    file
                )
            }
        }
        ivFile?.visible()
    }

}
