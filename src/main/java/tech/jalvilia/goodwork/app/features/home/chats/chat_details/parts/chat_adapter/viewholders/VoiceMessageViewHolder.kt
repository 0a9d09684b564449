package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.databinding.ItemChatVoiceMessageBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ChatAdapter
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ext.setViewAsInOut
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ext.setViewForReadingState
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers.PlayVoiceMessageController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers.download_controllers.VoiceMessageDownloadController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatItemAdditionalInfo
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatMessageItem
import tech.jalvilia.goodwork.app.utils.setUserAvatar
import tech.jalvilia.goodwork.app.utils.toFormatInLocalTimezone
import tech.jalvilia.goodwork.app.utils.changeBgAnimate
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.visible
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlagVisible

import timber.log.Timber

class VoiceMessageViewHolder(
    val binding: ItemChatVoiceMessageBinding,
    var voiceMessageDownloadController: VoiceMessageDownloadController?,
    val onPlay: (position: Int) -> Unit,
    val onClickUserAvatar: (user: OrganizationUser?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        appSession: AppSession,
        isOutMessage: Boolean,
        item: ChatMessageItem?,
        isRead: Boolean,
        chatId: Int?,
        isDirectChat: Boolean,
        isNeedToShowSenderAvatar: Boolean,
        currentUser: OrganizationUser?
    ) = with(binding) {
        val chatItemAdditionalInfo =
            try {
                Gson().fromJson(
                    item?.data,
                    ChatItemAdditionalInfo::class.java
                )
            } catch (e: Exception) {
                Timber.d("toObject Exception ${e.message}")
                null
            }
        if (isDirectChat || isOutMessage) {
            ivAvatar.gone()
            tvSender.gone()
        } else {
            tvSender.visibilityDependsFlag(!isOutMessage)
            tvSender.text = item?.senderNickname
            ivAvatar.visibilityDependsFlagVisible(isNeedToShowSenderAvatar)
            val user = appSession.getJoinedOrDeletedUserById(item?.senderId?.toInt())
            ivAvatar.setUserAvatar(user?.avatarPath, user?.name)
            ivAvatar.setOnClickListener {
                onClickUserAvatar.invoke(user)
            }
        }
        cv.setViewAsInOut(isOutMessage)
        Timber.d("VoiceMessageViewHolder ${item?.uriForFileLocal}")
        Timber.d("VoiceMessageViewHolder bindingAdapterPosition ${bindingAdapterPosition}")

        // The voice file is not local yet: download it and show the loading state
        if (item?.uriForFileLocal == null) {
            voiceMessageDownloadController?.downloadFile(
                root.context,
                chatId,
                chatItemAdditionalInfo?.voiceMessage,
                currentUser,
                item?.messageId
            )
            pbLoading.visible()
            chart.gone()
            ivPlay.alpha = 0.5f
            setDuration(chatItemAdditionalInfo)
        } else {
            item.playVoiceMessageController?.stopPlay()
            item.playVoiceMessageController =
                PlayVoiceMessageController(
                    root.context,
                    ivPlay,
                    chart,
                    tvTimeVoice,
                    item.uriForFileLocal,
                    chatItemAdditionalInfo?.voiceMessage?.duration,
                    {
                        onPlay.invoke(bindingAdapterPosition)
                    }
                )
            setDuration(chatItemAdditionalInfo)
            ivPlay.alpha = 1f
            chart.visible()
            pbLoading.gone()
        }
        if (item?.isNeedBlink == true) {
            root.changeBgAnimate()
            item.isNeedBlink = false
        }
        tvTime.text = item?.createdAt?.toFormatInLocalTimezone(ChatAdapter.TIME_FORMAT)
        if (isOutMessage) setViewForReadingState(ivSentStatus, isRead, item)
        else ivSentStatus.gone()

    }


    fun setDuration(chatItemAdditionalInfo: ChatItemAdditionalInfo?) {
        if ((chatItemAdditionalInfo?.voiceMessage?.duration?.toLong() ?: 0) > 0) {
            binding.tvTimeVoice.text = PlayVoiceMessageController.getTime(
                (chatItemAdditionalInfo?.voiceMessage?.duration?.toLong()
                    ?: 0) * 1_000
            )
        }
    }
}
