/*
 * Adjusts the chat details screen to the chat's permission list, which it gets from the view model
 * by chat id, and to whether a direct chat's other participant was deleted.
 * setUIDependsPermissions runs its checks in order and applies each result to views in the
 * binding, including two rows in the drawer header.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers

import android.widget.LinearLayout
import com.sendbird.android.channel.GroupChannel
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.models.ChatPermission
import tech.jalvilia.goodwork.app.data.models.ChatType
import tech.jalvilia.goodwork.app.databinding.FragmentChatDetailsBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChatDetailsViewModel
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.getChatId
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import tech.jalvilia.goodwork.app.utils.visible
import timber.log.Timber

class ChatPermissionsController(val viewModel: ChatDetailsViewModel, val binding: FragmentChatDetailsBinding) {

    fun setUIDependsPermissions(groupChannel: GroupChannel?) {
        Timber.d("setUIDependsPermissions ${getChatId(groupChannel)}")
        // Because the result is compared with false, a null permission list leaves the input views
        // as they are; only a loaded list without the permission reaches gone.
        if (viewModel.getChatPermissions(getChatId(groupChannel))?.permissions?.contains(ChatPermission.CAN_SEND_MESSAGES.toString()) == false) {
            gone(binding.layoutSendMessage.clMessage)
            gone(binding.layoutVoiceMessageMicro.root)
        }

        if (viewModel.getChatPermissions(getChatId(groupChannel))?.permissions?.contains(ChatPermission.CAN_READ_MESSAGES.toString()) == false) {
            gone(binding.rvData)
        }

        val headerView = binding.navView.getHeaderView(0)
        val llGroupSettings = headerView.findViewById<LinearLayout>(R.id.ll_group_settings)
        // The flag is true only for GROUP chats whose loaded list contains the permission; a null
        // list or any other chat type gives false.
        visibilityDependsFlag(
            llGroupSettings,
            groupChannel?.customType == ChatType.GROUP.toString() && viewModel.getChatPermissions(getChatId(groupChannel))?.permissions?.contains(ChatPermission.CAN_EDIT_MEMBERS.toString()) == true
        )

        val llLeaveGroup = headerView.findViewById<LinearLayout>(R.id.ll_leave_group)
        visibilityDependsFlag(
            llLeaveGroup,
            groupChannel?.customType == ChatType.GROUP.toString() && viewModel.getChatPermissions(getChatId(groupChannel))?.permissions?.contains(ChatPermission.CAN_LEAVE.toString()) == true
        )
        // The flag is true only when a list was loaded and has no entries; a null list gives
        // false.
        visibilityDependsFlag(binding.tvNoAccess, viewModel.getChatPermissions(getChatId(groupChannel))?.permissions?.isEmpty() == true)

        // This runs after the permission checks, so a direct chat with a deleted participant loses
        // its input views even when sending is permitted.
        if (groupChannel?.customType == ChatType.DIRECT.toString() && isParticipantDeleted(viewModel, groupChannel)) {
            visible(binding.llAlert)
            gone(binding.layoutSendMessage.root)
            gone(binding.layoutVoiceMessageMicro.root)
            binding.tvAlert.text = binding.root.context.getString(R.string.user_deleted_chat_alert)
        }
    }

    companion object {
        fun isParticipantDeleted(viewModel: ChatDetailsViewModel, groupChannel: GroupChannel?): Boolean {
            // The first member that is not the current account is the other participant
            val participant = groupChannel?.members?.find { gM -> gM?.userId != viewModel.appSession.currentOrganizationAccount?.id?.toString() }
            // If no other member was found, participant?.userId is null, no employee id string
            // equals it, and the result is false.
            return viewModel.appSession.currentOrganization?.employees?.deleted?.find { employee ->
                employee?.id.toString() == participant?.userId
            } != null
        }
    }

}
