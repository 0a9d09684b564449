/*
 * Binds the quoted-reply block inside a chat message item. init lazily inflates the reply
 * ViewStub, wires a click that reports the quoted message id, then either hides the block for a
 * non-reply message or fills in the sender label, the in or out background and a preview. The
 * preview is picked in order: voice duration, a remote image or video that still needs
 * downloading, an already local file, then plain text. The item, direction and position are vars,
 * so the same controller can be pointed at a recycled row and init called again. Any exception is
 * logged and swallowed, which can leave the row partly bound.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ext

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.databinding.ItemChatMessageBinding
import tech.jalvilia.goodwork.app.databinding.LayoutChatReplyBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers.PlayVoiceMessageController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers.download_controllers.ReplyDownloadController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatMessageItem
import tech.jalvilia.goodwork.app.utils.glide
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.isImage
import tech.jalvilia.goodwork.app.utils.isVideo
import tech.jalvilia.goodwork.app.utils.setViewWidth
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlagVisible
import tech.jalvilia.goodwork.app.utils.visible

import timber.log.Timber

class ReplyChatItemController(
    val BASE_ITEM_WIDTH: Int,
    val binding: ItemChatMessageBinding,
    var isOutMessage: Boolean,
    val chatId: Int?,
    val currentUser: OrganizationUser?,
    var item: ChatMessageItem,
    val appSession: AppSession,
    val replyDownloadController: ReplyDownloadController?,
    var bindingAdapterPosition: Int,
    val onReplyClick: (messageId: Long) -> Unit
) {
    /**
     * Null until the stub inflates. Once set, init only shows the existing layout again; if the
     * item has no reply stub it stays null and every later call through it does nothing.
     */
    var layoutChatReplyBinding: LayoutChatReplyBinding? = null

    fun init() {
        try {
            if (layoutChatReplyBinding == null) {
                if (binding.layoutChatReply != null) {
                    // The reply stub is inflated once; the listener keeps its binding
                    binding.layoutChatReply?.viewStub?.setOnInflateListener { _, inflated ->
                        layoutChatReplyBinding = LayoutChatReplyBinding.bind(inflated)
                    }
                    // ViewStub runs the inflate listener before inflate() returns, so the listener
                    // must be registered first for the binding to be set for the code below.
                    binding.layoutChatReply?.viewStub?.inflate()!!
                }
            } else {
                layoutChatReplyBinding?.root?.visible()
            }
            var ivReplyPhoto = layoutChatReplyBinding?.ivReplyPhoto
            var tvReply = layoutChatReplyBinding?.tvReply
            var tvReplySender = layoutChatReplyBinding?.tvReplySender
            // The reply is looked up from the current item when the click happens, not when it is
            // bound; a missing reply or parentMessageId means no callback.
            layoutChatReplyBinding?.mainLayout?.setOnClickListener {
                item.getReply()?.let { reply ->
                    reply.parentMessageId?.toLong()?.let { messageId ->
                        onReplyClick.invoke(messageId)
                    }
                }
            }

            if (item.isReplyMessage()) {
                if (isOutMessage) {
                    layoutChatReplyBinding?.mainLayout?.background = binding.root.context?.getDrawable(R.drawable.background_reply_out)
                } else {
                    layoutChatReplyBinding?.mainLayout?.background = binding.root.context?.getDrawable(R.drawable.background_reply_in)
                }

                val reply = item.getReply()
                // If both senderId and the current user's id are null, they compare equal and the
                // label reads "Reply to You"; an unknown sender id falls back to "Deleted User".
                val fromReply = if (reply?.senderId == currentUser?.id) {
                    "Reply to You"
                } else {
                    "Reply to ${appSession.getJoinedOrDeletedUserById(reply?.senderId)?.name ?: "Deleted User"}"
                }
                val path = reply?.remoteFilePath

                Timber.d("setViewForReplyPart reply ${toJson(reply)}")
                Timber.d("setViewForReplyPart bindingAdapterPosition ${bindingAdapterPosition}")
                // The camera icon is the default; the branches below swap it or hide it.
                layoutChatReplyBinding?.ivIconFile?.setImageDrawable(binding.root.context.getDrawable(R.drawable.ic_bxs_camera))
                layoutChatReplyBinding?.ivIconFile?.visible()

                tvReplySender?.text = fromReply
                // The video badge and the photo start hidden, so each branch only turns on what it
                // needs and a recycled row keeps no stale preview.
                layoutChatReplyBinding?.ivVideo?.gone()
                ivReplyPhoto?.gone()

                // The duration is treated as seconds and multiplied by 1000 before formatting,
                // e.g. 42 becomes 42000L.
                if ((reply?.voiceMessageDuration ?: 0) > 0) {
                    layoutChatReplyBinding?.mainLayout.setViewWidth(BASE_ITEM_WIDTH)
                    tvReply?.text =
                        PlayVoiceMessageController.getTime((reply?.voiceMessageDuration ?: 0) * 1000L)
                    layoutChatReplyBinding?.ivIconFile?.setImageDrawable(binding.root.context.getDrawable(R.drawable.ic_microphone))
                    layoutChatReplyBinding?.ivIconFile?.visible()
                } else {
                    // A remote image or video with no local copy triggers a download keyed by this
                    // message's id. The photo view is shown and the text hidden, but no image is
                    // loaded into it here.
                    if (path != null && reply?.localFile == null && (path.isImage() || path.isVideo())) {
                        replyDownloadController?.downloadFile(
                            binding.root.context,
                            chatId,
                            path,
                            currentUser,
                            item.messageId
                        )
                        ivReplyPhoto?.visible()
                        tvReply?.gone()
                        layoutChatReplyBinding?.ivIconFile?.visible()
                    } else if (reply?.localFile != null) {
                        tvReply?.visibilityDependsFlagVisible(tvReply.text.toString().isNotEmpty())
                        ivReplyPhoto?.glide(reply?.localFile)
                        ivReplyPhoto?.visible()
                        tvReply?.gone()
                        layoutChatReplyBinding?.ivVideo?.visibilityDependsFlag(reply?.localFile?.isVideo())
                    } else {
                        // A non-empty attachment description takes priority over the quoted
                        // message text.
                        if ((reply?.parentAttachmentInfo?.length ?: 0) > 0) {
                            tvReply?.text = reply?.parentAttachmentInfo.toString()
                        } else {
                            tvReply?.text = reply?.message
                        }
                        tvReply?.visible()
                        layoutChatReplyBinding?.ivIconFile?.gone()
                        layoutChatReplyBinding?.ivReplyPhoto?.gone()
                    }
                }
                layoutChatReplyBinding?.mainLayout.setViewWidth(BASE_ITEM_WIDTH)
            } else {
                // Only mainLayout is hidden here, while an earlier bind shows root, so both must
                // be visible for a reply to appear.
                layoutChatReplyBinding?.mainLayout?.gone()
            }
        } catch (e: Exception) {
            // The adapter position in the log identifies which row failed, since the exception
            // does not stop the list from binding.
            Timber.e(e, "setViewForReplyPart failed at bindingAdapterPosition $bindingAdapterPosition")
        }
    }
}
