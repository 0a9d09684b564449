/*
 * Lets a user edit a chat's member list. Contacts from the session, minus the current account,
 * fill a selectable vertical list, and the chosen ones are mirrored into a horizontal strip.
 * initView builds both lists only once, pre-selects the channel's existing members, and hides the
 * editing controls when the permissions lack CAN_EDIT_MEMBERS. Saving sends the current account
 * plus every selected contact to updateChat, keyed by the gwId parsed from the channel's JSON
 * data. The fragment navigates back once onChatUpdated emits.
 */
package tech.jalvilia.goodwork.app.features.home.chats.edit_chat

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.datasource.selectableDataSourceTypedOf
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.google.gson.Gson
import com.sendbird.android.channel.GroupChannel
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.data.models.ChatPermission
import tech.jalvilia.goodwork.app.data.models.ChatPermissionsItem
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.models.SBChatAdditionalData
import tech.jalvilia.goodwork.app.databinding.FragmentEditMembersChatBinding
import tech.jalvilia.goodwork.app.features.home.chats.new_chat.parts.ChatContactViewHolder
import tech.jalvilia.goodwork.app.features.home.chats.new_chat.parts.ChatSelectedContactViewHolder
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.toJson
import timber.log.Timber
import unnamed.CreateChatRequest

class EditMembersFragment :
    BaseFragment<EditChatViewModel, FragmentEditMembersChatBinding>(EditChatViewModel::class) {

    override fun getLayoutId() = R.layout.fragment_edit_members_chat

    /**
     * Replaced on every initView call; the click and bind lambdas of both lists read this field,
     * so they follow the latest permissions.
     */
    var chatPermissionsItem: ChatPermissionsItem? = null

    var groupChannel: GroupChannel? = null

    var dataSourceContacts = selectableDataSourceTypedOf<OrganizationUser>()
    var contacts = arrayListOf<OrganizationUser>()

    /**
     * Rebuilt from scratch by checkSelection, so it holds exactly the selected entries of
     * dataSourceContacts, in that list's order.
     */
    var dataSourceSelectedContacts = dataSourceTypedOf<OrganizationUser>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    fun initView(
        groupChannel: GroupChannel?,
        chatPermissionsItem: ChatPermissionsItem?,
    ) {
        Timber.d("initView ${chatPermissionsItem.toJson()}")

        this.chatPermissionsItem = chatPermissionsItem

        // Guards against appending the contacts a second time and re-running list setup; on later
        // calls only the save listener and the onChatUpdated observer are attached again.
        if (dataSourceContacts.isEmpty()) {
            initContactList(groupChannel)

            initListSelectedContacts()

            checkSelection()

            // True only when a permission list exists and lacks CAN_EDIT_MEMBERS; a null item or
            // null list compares null == false, which is false, so the controls stay visible.
            var toSet = chatPermissionsItem?.permissions?.contains(ChatPermission.CAN_EDIT_MEMBERS.toString()) == false

            if (toSet) {
                binding.rvContacts.gone()
                binding.btnSave.gone()
                binding.tvInfo.gone()
            }

        }

        binding.btnSave.setOnClickListener {

            // A null channel or a parse error yields null here, and updateChat then receives a
            // null chatId.
            val additionalData: SBChatAdditionalData? = try {
                Gson().fromJson(groupChannel?.data, SBChatAdditionalData::class.java)
            } catch (e: Exception) {
                Timber.d("toObject Exception ${e.message}")
                null
            }

            viewModel.updateChat(
                chatId = additionalData?.gwId,
                CreateChatRequest().also {
                    // The current account is filtered out of the contact list, so it is added
                    // explicitly: with A and B selected, accountIds becomes [me, A, B].
                    it.accountIds.add(viewModel.appSession.getCurrentOrganizationAccount()?.id)
                    dataSourceSelectedContacts.forEach { contact ->
                        it.accountIds.add(contact.id)
                    }

                    if (
                        chatPermissionsItem?.permissions?.contains(ChatPermission.CAN_EDIT_NAME.toString()) == true
                    ) {
                        // Without CAN_EDIT_NAME the request's name is left at whatever
                        // CreateChatRequest sets by default.
                        it.name = groupChannel?.name
                    }
                }
            )
        }

        viewModel.onChatUpdated.observe(viewLifecycleOwner, EventObserver {
            activity?.onBackPressed()
        })

    }


    private fun initContactList(
        chan: GroupChannel?,
    ) {
        groupChannel = chan

        // Dropping the current account keeps it from appearing in either list, so it can never be
        // deselected.
        viewModel.appSession.getJoinedAndInvitedUsers().filter {
            it.id != viewModel.appSession.getCurrentOrganizationAccount()?.id
        }.apply {
            dataSourceContacts.addAll(this)
            contacts.addAll(this)
            chan?.members?.forEach {
                Timber.d("member ${it.userId}")
                // Matches the numeric id's string form against the channel member's userId;
                // members with no matching organization user give -1 and are skipped.
                dataSourceContacts.indexOfFirst { organizationUser -> organizationUser.id?.toString() == it.userId }.apply {
                    if (this != -1) {
                        dataSourceContacts.selectAt(this)
                    }
                }
            }
        }

        binding.rvContacts.setup {
            withLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
            withDataSource(dataSourceContacts)
            withItem<OrganizationUser, ChatContactViewHolder>(R.layout.item_chat_contact) {

                onBind(::ChatContactViewHolder) { _, item ->
                    bind(item)
                }
                // A row toggles only if it is not the current account, not the organization owner,
                // and CAN_LEAVE is granted; checkSelection runs either way.
                onClick { index ->
                    if (
                        item.id != viewModel.appSession.getCurrentOrganizationAccount()?.id && chatPermissionsItem?.permissions?.contains(ChatPermission.CAN_LEAVE.toString()) == true && item.id != viewModel.appSession.getCurrentOrganization()?.owner?.id
                    ) {
                        dataSourceContacts.toggleSelectionAt(index)
                    }
                    checkSelection()
                }
            }
        }


    }

    /**
     * Scans all contacts on each change, so the strip is always derived from selection state and
     * never edited independently.
     */
    fun checkSelection() {
        dataSourceSelectedContacts.clear()
        dataSourceContacts.forEach {
            if (dataSourceContacts.isSelected(it)) {
                dataSourceSelectedContacts.add(
                    it
                )
            }
        }
    }

    private fun initListSelectedContacts() {
        binding.rvSelectedContacts.setup {
            withLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
            withDataSource(dataSourceSelectedContacts)
            withItem<OrganizationUser, ChatSelectedContactViewHolder>(R.layout.item_chat_contact_selected) {

                onBind(::ChatSelectedContactViewHolder) { _, item ->
                    bind(item, chatPermissionsItem?.permissions?.contains(ChatPermission.CAN_EDIT_MEMBERS.toString()) == true && item.id != viewModel.appSession.getCurrentOrganizationAccount()?.id && chatPermissionsItem?.permissions?.contains(
                        ChatPermission.CAN_LEAVE.toString()) == true)
                }
                onClick { index ->
                    if (
                        chatPermissionsItem?.permissions?.contains(ChatPermission.CAN_EDIT_MEMBERS.toString()) == true &&
                        item.id != viewModel.appSession.getCurrentOrganization()?.owner?.id &&
                        item.id != viewModel.appSession.getCurrentOrganizationAccount()?.id &&
                        chatPermissionsItem?.permissions?.contains(ChatPermission.CAN_LEAVE.toString()) == true
                    ) {
                        // Identity comparison finds the same instance that was copied into the
                        // strip by checkSelection.
                        dataSourceContacts.deselectAt(
                            dataSourceContacts.indexOfFirst { it === item }
                        )
                        // The strip is rebuilt by checkSelection right after, so the removal and
                        // the rebuild agree on the new contents.
                        dataSourceSelectedContacts.removeAt(index)
                        checkSelection()
                    }
                }
            }
        }
    }


}
