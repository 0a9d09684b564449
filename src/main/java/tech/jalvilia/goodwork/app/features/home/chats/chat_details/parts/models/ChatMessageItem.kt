/*
 * Holds one chat message for display, combining fields copied from a Sendbird message with local
 * upload state and a voice player. Its data string carries JSON that each accessor parses again
 * with a new Gson call. As a result, getReply, getImage and the voice checks each cost a full
 * parse and return null when data is null or malformed. Upload state lives in
 * fileUploadingProgress: null means no upload, values under 100 mean in progress, and -1 means
 * stopped.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models

import com.google.gson.Gson
import com.sendbird.android.message.BaseMessage
import tech.jalvilia.goodwork.app.data.models.ChatMessageSendbirdType
import tech.jalvilia.goodwork.app.data.models.SendbirdPushInfo
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers.PlayVoiceMessageController
import timber.log.Timber

class ChatMessageItem {
    var requestId: String? = null
    var localId: String? = null
    var channelUrl: String? = null
    var message: String? = null
    var messageId: Long = 0
    var createdAt: Long = 0
    var type: ChatMessageSendbirdType? = null
    var fileUploadingProgress: Int? = null
    var uriForFileLocal: String? = null
    var senderNickname: String? = null
    var senderProfileUrl: String? = null
    var isNeedBlink: Boolean? = null
    var senderId: String? = null
    var sendingStatus: String? = null
    var data: String? = null
    var customType: String = ""
    var searchQuery: String? = null
    var isNeedToShowSenderAvatar: Boolean? = null
    var originalMessage: BaseMessage? = null
    var playVoiceMessageController: PlayVoiceMessageController? = null
    var localFiles: ArrayList<String> = arrayListOf()

    /**
     * Null progress counts as not uploading. For example, 40 gives true, while 100 or -1 gives
     * false.
     */
    fun isFileUploading(): Boolean {
        fileUploadingProgress?.let { fileUploadingProgress ->
            // -1 marks a stopped upload
            return fileUploadingProgress < 100 && fileUploadingProgress != -1
        }
        return false
    }

    fun isFileUploadingStopped(): Boolean {
        fileUploadingProgress?.let { fileUploadingProgress ->
            return fileUploadingProgress == -1
        }
        return false
    }

    fun stopPlay() {
        playVoiceMessageController?.stopPlay()
    }

    fun isActionMessage(): Boolean = Companion.isActionMessage(data)
    fun isReplyMessage(): Boolean = getChatItemAdditionalInfo()?.reply != null
    fun getReply(): ChatItemAdditionalInfo.Reply? = getChatItemAdditionalInfo()?.reply
    fun getImage(): ChatItemAdditionalInfo.File? = getChatItemAdditionalInfo()?.image

    /**
     * Exceptions from Gson are logged and swallowed, so callers only ever see null.
     */
    fun getChatItemAdditionalInfo(): ChatItemAdditionalInfo? {
        this.data?.let {
            try {
                return Gson().fromJson(it, ChatItemAdditionalInfo::class.java)
            } catch (e: Exception) {
                Timber.d("toObject Exception ${e.message}")
            }
        }
        return null
    }

    fun isVoiceMessage(): Boolean {
        return getChatItemAdditionalInfo()?.voiceMessage != null
    }

    fun getVoiceMessage(): ChatItemAdditionalInfo.VoiceMessage? {
        return getChatItemAdditionalInfo()?.voiceMessage
    }

    /**
     * Hides only messages from others whose data parses. A pending image upload keeps the message
     * visible, and unparsable data gives false.
     */
    fun isHiddenMessage(isSenderMessage: Boolean): Boolean {
        getChatItemAdditionalInfo()?.let {
            return !it.isFileExistButNotUploaded() && !isSenderMessage
        }
        return false
    }

    companion object {
        /**
         * Parses data as an action message payload and reports whether its inner data field is
         * set. Null or malformed input gives false.
         */
        fun isActionMessage(data: String?): Boolean {
            data?.let {
                val sendbirdPushInfo: SendbirdPushInfo.ActionMessageInfo? = try {
                    Gson().fromJson(it, SendbirdPushInfo.ActionMessageInfo::class.java)
                } catch (e: Exception) {
                    Timber.d("toObject Exception ${e.message}")
                    null
                }
                return sendbirdPushInfo?.data != null
            }
            return false
        }
    }
}
