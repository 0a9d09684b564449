/*
 * Models the JSON payload kept in a chat message's data string, which Gson fills with an optional
 * image, an image list, a reply, a voice message and a list of ids the message is hidden for. The
 * two check methods report whether the single image or any listed image still lacks an id or path,
 * and ChatMessageItem.isHiddenMessage relies on the single-image check.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models

import com.google.gson.annotations.SerializedName

class ChatItemAdditionalInfo {
    class VoiceMessage {
        var duration: Int? = null
        var path: String? = null
        var id: Int? = null
        /**
         * The duration is taken as seconds, and null counts as 0, so a duration of 12 gives 12000.
         */
        val durationInMSec: Long
            get() = (duration ?: 0) * 1000L
    }

    class File {
        var id: Int? = null
        var path: String? = null
        var height: Int? = null
        var width: Int? = null
        var fileName: String? = null
        var fileLocalPathAndroid: String? = null
    }

    class Reply {
        var message: String? = null
        var senderId: Int? = null
        var parentMessageId: Long? = null
        var localFile: String? = null
        var parentAttachmentInfo: String? = null
        var remoteFilePath: String? = null
        var voiceMessageDuration: Int? = null
    }

    var image: File? = null
    var message: String? = null
    var reply: Reply? = null
    var voiceMessage: VoiceMessage? = null
    var imageList: ArrayList<File> = arrayListOf()
    @SerializedName("is_message_hidden_for")
    var isMessageHiddenFor: ArrayList<Int?> = arrayListOf()

    /**
     * Returns true when an image is present but has no id or no path, and false when there is no
     * image.
     */
    fun isFileExistButNotUploaded(): Boolean {
        image?.let {
            return it.id == null || it.path == null
        } ?: return false
    }

    fun isFilesExistButNotUploaded(): Boolean {
        if (imageList.isEmpty()) return false
        // Gson may leave null entries in the list; those count as not uploaded
        if (imageList.any { it?.id == null }) {
            return true
        }
        if (imageList.any { it?.path == null }) {
            return true
        }
        return false
    }
}
