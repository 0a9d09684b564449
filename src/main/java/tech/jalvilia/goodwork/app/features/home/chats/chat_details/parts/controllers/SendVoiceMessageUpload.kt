/*
 * Runs once a voice recording has been uploaded. It copies the upload's path and id into the
 * voice-message info and builds file message params around that info. It then connects to Sendbird
 * and passes the params to SendVoiceMessageAction for sending. The params carry the voice-message
 * custom type, the info serialized to JSON, a localId meta array, and a file URL built from the
 * channel's JSON data and the current organization account.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers

import com.google.gson.Gson
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.params.FileMessageCreateParams

import tech.jalvilia.goodwork.app.data.models.ChatMessageType
import tech.jalvilia.goodwork.app.data.models.SBChatAdditionalData
import tech.jalvilia.goodwork.app.data.models.responses.UploadFileForChatResponse
import tech.jalvilia.goodwork.app.features.home.HomeViewModel
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers.download_controllers.AttachDownloadController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatItemAdditionalInfo
import tech.jalvilia.goodwork.app.features.home.chats.preview.FileWrapper
import tech.jalvilia.goodwork.app.utils.toJson

import timber.log.Timber

class SendVoiceMessageUpload(
    private val chatItemAdditionalInfo: ChatItemAdditionalInfo,
    private val documentFile: FileWrapper?,
    private val localId: String,
    private val controller: ChatMessagesController
) :
    (UploadFileForChatResponse) -> Unit {

    override fun invoke(res: UploadFileForChatResponse) {
        val params = FileMessageCreateParams()
        // If voiceMessage is null, neither value is copied and the JSON is serialized without
        // them.
        if (chatItemAdditionalInfo.voiceMessage != null) {
            chatItemAdditionalInfo.voiceMessage?.path = res.path
        }
        if (chatItemAdditionalInfo.voiceMessage != null) {
            chatItemAdditionalInfo.voiceMessage?.id = res.id
        }
        params.customType = ChatMessageType.VOICE_MESSAGE.toString()
        params.fileName = documentFile?.file?.name
        params.data = chatItemAdditionalInfo.toJson()
        params.metaArrays = listOf(
            MessageMetaArray(
                "localId",
                listOf(localId)
            )
        )
        // fileUrl stays null when the controller has no context. The URL path comes from
        // documentFile's stored upload response, not from res.
        params.fileUrl = controller.context?.let { ctx ->
            val chatAdditionalData: SBChatAdditionalData? = try {
                // Gson returns null for null channel data. Unparseable data is logged and also
                // becomes null, so getUrlForFile then receives a null gwId.
                Gson().fromJson(controller.groupChannel?.data, SBChatAdditionalData::class.java)
            } catch (exception: Exception) {
                Timber.d("toObject Exception ${exception.message}")
                null
            }
            AttachDownloadController.getUrlForFile(
                ctx,
                chatAdditionalData?.gwId,
                controller.viewModel.appSession.currentOrganizationAccount,
                documentFile?.uploadFileForChatResponse?.path
            )
        }

        val account = controller.viewModel.appSession.currentOrganizationAccount
        // A missing account id or token falls back to an empty string; the second callback ignores
        // its string.
        HomeViewModel.sendBirdConnect(
            userId = account?.id?.toString() ?: "",
            sendbirdToken = account?.sendbirdToken
                ?: "",
            SendVoiceMessageAction(controller, params, documentFile),
            SendVoiceMessageIgnoreString()
        )
    }
}
