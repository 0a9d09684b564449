/*
 * Lets the user rename a chat and see whether it is public or private. initView stores the channel
 * and fills the name field and privacy label. It must run after the view binding exists and before
 * Save is tapped. On Save, gwId is read from the channel's JSON data, a request is built from the
 * account ids and the edited name, and viewModel.updateChat is called. When onChatUpdated emits,
 * the screen closes through back navigation.
 */
package tech.jalvilia.goodwork.app.features.home.chats.edit_chat

import android.os.Bundle
import android.view.View

import com.google.gson.Gson
import com.sendbird.android.channel.GroupChannel

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.data.models.ChatPermissionsItem
import tech.jalvilia.goodwork.app.data.models.SBChatAdditionalData
import tech.jalvilia.goodwork.app.databinding.FragmentSettingsChatBinding
import tech.jalvilia.goodwork.app.utils.EventObserver

import timber.log.Timber

import unnamed.CreateChatRequest

class SettingsChatFragment :
    BaseFragment<EditChatViewModel, FragmentSettingsChatBinding>(EditChatViewModel::class) {
    override fun getLayoutId(): Int = R.layout.fragment_settings_chat
    /**
     * Set only by initView; while it is null, Save sends a request holding just the organization
     * account and a null gwId.
     */
    var groupChannel: GroupChannel? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSave.setOnClickListener {
            // Channel data that fails to parse is logged and treated as absent, so gwId becomes
            // null instead of the click crashing.
            val additionalData = try {
                Gson().fromJson(groupChannel?.data, SBChatAdditionalData::class.java)
            } catch (e: Exception) {
                Timber.d("toObject Exception ${e.message}")
                null
            }
            val gwId = additionalData?.gwId
            val request = CreateChatRequest().apply {
                // The current organization account goes first, followed by every other channel
                // member's userId converted to Int.
                accountIds.add(viewModel.appSession.currentOrganizationAccount?.id)
                groupChannel?.members?.forEach {
                    val memberId = it.userId?.toInt()
                    // This skips repeats, such as the organization account also being a channel
                    // member, so each id is added once.
                    if (!accountIds.contains(memberId)) {
                        accountIds.add(memberId)
                    }
                }
                name = binding.etName.text
            }
            viewModel.updateChat(gwId, request)
        }
        // Observed with viewLifecycleOwner, so the handler stops when this fragment's view is
        // destroyed.
        viewModel.onChatUpdated.observe(viewLifecycleOwner, EventObserver {
            activity?.onBackPressed()
        })
    }

    fun initView(groupChannel: GroupChannel?, chatPermissionsItem: ChatPermissionsItem?) {
        this.groupChannel = groupChannel
        binding.etName.text = (
            groupChannel?.name ?: ""
        )
        // A null channel, or one whose isPublic is false, shows the private label.
        if (groupChannel?.isPublic == true) {
            binding.tvPrivacyStatus.text = getString(R.string.this_group_is_public)
        } else {
            binding.tvPrivacyStatus.text = getString(R.string.this_group_is_private)
        }
    }
}
