/*
 * Fills the chat-details side drawer for one Sendbird channel. It inflates the drawer layout once,
 * fills the header, and builds the member list. It switches between that list and a single-member
 * panel, and wires the header actions: group settings, leaving the group, messaging a member and
 * viewing their tasks. initDrawer must run first, because the other methods act only through
 * layoutChatNavViewBinding, which stays null until the first initDrawer call has inflated the view
 * stub. The fields layoutChatNavViewBinding and drawerListener carry state from one initDrawer
 * call to the next.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.recyclical.datasource.dataSourceOf
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.google.android.material.navigation.NavigationView
import com.sendbird.android.channel.GroupChannel

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.data.models.ChatType
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.databinding.FragmentChatDetailsBinding
import tech.jalvilia.goodwork.app.databinding.LayoutChatNavViewBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChatDetailsFragment
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChatDetailsViewModel
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ext.getParticipant
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.MemberChatViewHolder
import tech.jalvilia.goodwork.app.features.home.chats.edit_chat.EditChatFragment
import tech.jalvilia.goodwork.app.features.home.contact_details.ContactDetailsFragment
import tech.jalvilia.goodwork.app.features.home.tasks.TasksFragment
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.getChatId
import tech.jalvilia.goodwork.app.utils.getCompatDrawable
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.setMarginsFrameLayout
import tech.jalvilia.goodwork.app.utils.setUserAvatar
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.toLastSeenTime
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import tech.jalvilia.goodwork.app.utils.visible

import timber.log.Timber

import unnamed.CreateChatRequest

/**
 * The context is nullable, so the dialog, drawables and strings that need it are simply skipped
 * when it is null, while the binding-driven view work still runs.
 */
class ChatSideBarController(
    val context: Activity?,
    val fragment: ChatDetailsFragment,
    val viewModel: ChatDetailsViewModel,
    val binding: FragmentChatDetailsBinding,
    val viewLifecycleOwner: LifecycleOwner
) {
    /**
     * This stays null until the first initDrawer inflates the stub; every other method reaches
     * views through safe calls, so calling them earlier does nothing.
     */
    var layoutChatNavViewBinding: LayoutChatNavViewBinding? = null
    /**
     * Holds the single drawer listener added by this controller, so a later initDrawer call can
     * remove it before adding a new one for the current channel.
     */
    private var drawerListener: DrawerLayout.DrawerListener? = null

    /**
     * This may be called more than once with different channels. A null channel yields an empty
     * member list and matches neither type branch, so only the header actions, the close button
     * and the layout margin are wired.
     */
    fun initDrawer(groupChannel: GroupChannel?) {
        val navigationView: NavigationView = binding.navView
        val headerView = navigationView.getHeaderView(0)


        if (layoutChatNavViewBinding == null) {
            // The inflate listener must be set before inflate() runs, since it is the only place
            // the binding is assigned from the inflated view.
            binding.layoutChatNavView.viewStub?.setOnInflateListener { stub, inflated ->
                layoutChatNavViewBinding = LayoutChatNavViewBinding.bind(inflated)
            }
            binding.layoutChatNavView.viewStub?.inflate()!!
        } else if (layoutChatNavViewBinding != null) {
            // On later calls the stub is already inflated, so only the existing root is shown
            // again.
            layoutChatNavViewBinding?.root?.visible()
        }
        // The deleted-account label starts hidden; only the DIRECT branch below can show it again,
        // when the other member has no profile.
        layoutChatNavViewBinding?.tvAccountEleted?.gone()

        binding.organization = viewModel.appSession.currentOrganization
        headerView.findViewById<ImageView>(R.id.iv_close)
            .setOnClickListener {
                binding.drawer.closeDrawer(GravityCompat.END)
            }
        // Without this removal, listeners from earlier calls would stack up, and each would keep
        // acting on the channel it captured.
        drawerListener?.let { binding.drawer.removeDrawerListener(it) }
        val listener = object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {
            }

            override fun onDrawerClosed(drawerView: View) {
                Timber.d("groupChannel?.customType${groupChannel?.customType}")
                // On close, any channel with a non-null type other than DIRECT returns to the
                // member list, so the next open starts there. Direct chats and channels with a
                // null type keep whatever panel was showing.
                if (groupChannel?.customType != ChatType.DIRECT.toString()) {
                    if (groupChannel?.customType != null) {
                        setDrawerInitState()
                    }
                }
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerStateChanged(newState: Int) {
            }

        }
        drawerListener = listener
        binding.drawer.addDrawerListener(listener)

        // Lists every member except the current account, each resolved through the session's
        // joined-or-invited users; members without a match are dropped. For example, with members
        // "5" and "7" and current account 5, only user 7 is looked up. The ids are parsed with
        // toInt, which throws on a non-numeric id.
        val dataSource = dataSourceOf()
        groupChannel?.members?.forEach {
            if (it?.userId != viewModel.appSession.currentOrganizationAccount?.id?.toString()) {
                viewModel.appSession.getJoinedOrInvitedUserById(it?.userId?.toInt())?.let {
                    dataSource.add(
                        it
                    )
                }
            }
        }

        layoutChatNavViewBinding?.apply {
            rvParticipants.setup {
                withLayoutManager(LinearLayoutManager(context))
                withDataSource(dataSource)

                // Each row binds an OrganizationUser, and tapping a row swaps the list for that
                // user's detail panel.
                withItem<OrganizationUser, MemberChatViewHolder>(R.layout.item_chat_member) {
                    onBind(::MemberChatViewHolder) { _, item ->
                        bind(item,false)
                    }
                    onClick {
                        onShowUserDetails(item)
                    }
                }

            }
        }


        // Group, team and organization chats show the member list first, and the detail panel's
        // back link returns to that list.
        if (groupChannel?.customType == ChatType.GROUP.toString()
            || groupChannel?.customType == ChatType.TEAM.toString()
            || groupChannel?.customType == ChatType.ORGANIZATION.toString()
        ) {
            layoutChatNavViewBinding?.rvParticipants?.visible()
            layoutChatNavViewBinding?.llInfoParticipant?.root?.gone()

            layoutChatNavViewBinding?.llInfoParticipant?.llBackToList?.visible()
            layoutChatNavViewBinding?.llInfoParticipant?.llBackToList?.setOnClickListener {
                setDrawerInitState()
            }

            headerView.findViewById<TextView>(R.id.tv_name).text = groupChannel?.name
            // The header copies the last-seen text already shown in the fragment's own toolbar
            // instead of working it out again.
            headerView.findViewById<TextView>(R.id.tv_last_seen).text = binding.tvLastSeen.text
            // Organization chats show the organization's logo; group and team chats show a generic
            // group icon.
            if (groupChannel?.customType == ChatType.ORGANIZATION.toString()) {
                headerView.findViewById<ImageView>(R.id.iv_avatar)
                    .setUserAvatar(
                        viewModel.appSession.currentOrganization?.logoPath
                        , groupChannel?.name
                    )
            } else {
                headerView.findViewById<ImageView>(R.id.iv_avatar)
                    .setImageDrawable(context?.getCompatDrawable(R.drawable.ic_group))
            }

            // This observer opens the channel that createChat produces when the Message button is
            // used for a member with no direct chat yet.
            viewModel.onChatCreated.observe(viewLifecycleOwner, EventObserver {
                fragment.addFragment(ChatDetailsFragment.newInstance(it.channelUrl))
            })
        } else if (groupChannel?.customType == ChatType.DIRECT.toString()) {

            // In a direct chat the other member is found from the current account id. When the
            // session has no profile for them, the detail panel is hidden and the deleted-account
            // label is shown instead.
            val participantInfo =
                groupChannel.getParticipant(viewModel.appSession.currentOrganizationAccount?.id)

            val participantProfile =
                viewModel.appSession.getJoinedOrInvitedUserById(participantInfo?.userId?.toInt())

            layoutChatNavViewBinding?.rvParticipants?.gone()

            layoutChatNavViewBinding?.llInfoParticipant?.llInfoParticipant?.visibilityDependsFlag(
                participantProfile != null
            )
            layoutChatNavViewBinding?.tvAccountEleted?.visibilityDependsFlag(
                participantProfile == null
            )

            // A direct chat has only one other member, and the chat with them is already open, so
            // neither a back link nor a Message button is needed.
            layoutChatNavViewBinding?.llInfoParticipant?.llBackToList?.gone()
            layoutChatNavViewBinding?.llInfoParticipant?.btnMessage?.gone()

            headerView.findViewById<TextView>(R.id.tv_name).text = participantInfo?.nickname
            headerView.findViewById<TextView>(R.id.tv_last_seen).text =
                context?.getString(R.string.last_seen) + " " + participantInfo?.lastSeenAt?.toLastSeenTime()

            // The elvis operator binds before the comparison, so a null lastSeenAt becomes 0 and
            // hides the line; only a positive timestamp shows it.
            headerView.findViewById<TextView>(R.id.tv_last_seen)
                .visibilityDependsFlag(participantInfo?.lastSeenAt ?: 0L > 0)

            headerView.findViewById<ImageView>(R.id.iv_avatar)
                .setUserAvatar(participantProfile?.avatarPath, participantProfile?.name)

            layoutChatNavViewBinding?.llInfoParticipant?.tvUserName?.text =
                participantProfile?.name
            layoutChatNavViewBinding?.llInfoParticipant?.tvUserEmail?.text =
                participantProfile?.email
            layoutChatNavViewBinding?.llInfoParticipant?.tvUserPhone?.text =
                participantProfile?.phone
            layoutChatNavViewBinding?.llInfoParticipant?.ivUserAvatar.setUserAvatar(
                participantProfile?.avatarPath,
                participantProfile?.name
            )

            layoutChatNavViewBinding?.llInfoParticipant?.tvEditProfile?.setOnClickListener {
                //add contacts details
                fragment.addFragment(ContactDetailsFragment.newInstance(participantProfile))
            }

            layoutChatNavViewBinding?.llInfoParticipant?.btnViewTasks?.setOnClickListener {
                fragment.addFragment(
                    TasksFragment.newInstance(
                        isNeedToShowBackButton = true,
                        isNeedToShowBottomBar = false,
                        participantProfile = participantProfile?.toJson()
                    )
                )
            }

        }

        // The edit-profile link appears only for the owner of the current organization, whatever
        // the chat type.
        layoutChatNavViewBinding?.llInfoParticipant?.tvEditProfile?.visibilityDependsFlag(viewModel.appSession.isCurrentUserOwnerOfCurrentOrganization())


        // Closes the drawer, looks up this chat's permissions by its id, and passes them as JSON
        // with the channel to the edit screen.
        headerView.findViewById<LinearLayout>(R.id.ll_group_settings)
            .setOnClickListener {
                binding.drawer.closeDrawer(GravityCompat.END)
                val chatPermissions = viewModel.getChatPermissions(groupChannel.getChatId())
                fragment.addFragment(
                    EditChatFragment.newInstance(
                        groupChannel,
                        chatPermissions?.toJson()
                    )
                )
            }

        headerView.findViewById<LinearLayout>(R.id.ll_leave_group)
            .setOnClickListener {
                binding.drawer.closeDrawer(GravityCompat.END)
                leaveGroup(groupChannel)
            }
        // The header's height is only known after layout. The listener waits for the first pass
        // with a nonzero size, removes itself so it runs once, and then pushes the drawer content
        // down by that height so the header does not cover it.
        headerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (headerView.measuredWidth > 0 && headerView.measuredHeight > 0) {
                    headerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    layoutChatNavViewBinding?.llNavVew?.apply {
                        setMarginsFrameLayout(top = headerView.height)
                    }
                }
            }
        })
    }

    /**
     * Returns the drawer from a member's detail panel to the member list.
     */
    fun setDrawerInitState() {
        Timber.d("setDrawerInitState")

        layoutChatNavViewBinding?.llInfoParticipant?.root?.gone()
        layoutChatNavViewBinding?.rvParticipants?.visible()
    }

    /**
     * Fills the detail panel for one member. The Message button shows only for joined users, and
     * the email row only when the email is non-empty. The click listeners are set again on each
     * call, so they act on the member just tapped.
     */
    fun onShowUserDetails(participantProfile: OrganizationUser?) {
        layoutChatNavViewBinding?.llInfoParticipant?.root?.visible()
        layoutChatNavViewBinding?.rvParticipants?.gone()
        layoutChatNavViewBinding?.llInfoParticipant?.btnMessage?.visibilityDependsFlag(
            participantProfile?.isJoinedUser
        )

        layoutChatNavViewBinding?.llInfoParticipant?.llEmail?.visibilityDependsFlag(
            participantProfile?.email?.isNotEmpty()
        )

        layoutChatNavViewBinding?.llInfoParticipant?.tvUserName?.text =
            participantProfile?.name
        layoutChatNavViewBinding?.llInfoParticipant?.tvUserEmail?.text =
            participantProfile?.email
        layoutChatNavViewBinding?.llInfoParticipant?.tvUserPhone?.text =
            participantProfile?.phone
        layoutChatNavViewBinding?.llInfoParticipant?.ivUserAvatar.setUserAvatar(
            participantProfile?.avatarPath,
            participantProfile?.name
        )

        layoutChatNavViewBinding?.llInfoParticipant?.tvEditProfile?.setOnClickListener {
            fragment.addFragment(ContactDetailsFragment.newInstance(participantProfile))
        }
        layoutChatNavViewBinding?.llInfoParticipant?.btnMessage?.setOnClickListener {
            onClickMessageWithParticipant(participantProfile)
        }

        layoutChatNavViewBinding?.llInfoParticipant?.btnViewTasks?.setOnClickListener {
            fragment.addFragment(
                TasksFragment.newInstance(
                    isNeedToShowBackButton = true,
                    isNeedToShowBottomBar = false,
                    participantProfile = participantProfile?.toJson()
                )
            )
        }
    }

    /**
     * Looks through all chats the session has loaded for a DIRECT channel that has this user as a
     * member. When several match, the last one wins. If one is found it is opened; otherwise,
     * unless the user is the current account, a new direct chat with both account ids is
     * requested, and the onChatCreated observer opens it.
     */
    private fun onClickMessageWithParticipant(item: OrganizationUser?) = run {

        var chatUrl: String? = null
        val allChats = viewModel.appSession.onAllChatLoaded.value
        Timber.d("item.userId ${item?.id}")
        allChats?.forEach { channel ->
            channel.members.forEach {
                // Member ids are strings, so the user's numeric id is turned into a string before
                // comparing. For example, item id 7 matches member "7" in a DIRECT channel.
                if (it.userId == item?.id?.toString() && channel.customType == ChatType.DIRECT.toString()) {
                    if (item?.userId != viewModel.appSession.currentOrganizationAccount?.id) {
                        chatUrl = channel.url
                    }
                }
            }
        }
        Timber.d("onJoinedContactClick $chatUrl")
        Timber.d("onJoinedContactClick ${viewModel.appSession.currentOrganizationAccount?.id}")
        if (chatUrl != null) {
            fragment.addFragment(ChatDetailsFragment.newInstance(chatUrl))
        } else if (item?.id != viewModel.appSession.currentOrganizationAccount?.id) {
            Timber.d("createChat")
            viewModel.createChat(
                CreateChatRequest().apply {
                    type = ChatType.DIRECT.toString()
                    accountIds.add(viewModel.appSession.currentOrganizationAccount?.id)
                    accountIds.add(item?.id)
                }
            )
        }
    }

    /**
     * Asks for confirmation first and does nothing if the context is null. The left button takes
     * no action.
     */
    private fun leaveGroup(groupChannel: GroupChannel?) {
        context?.apply {
            AppDialog()
                .title(getString(R.string.leave_group_title))
                .body(getString(R.string.leave_group_text))
                .leftButtonCallback {
                    //do nothing
                }
                .rightButtonCallback {
                    // After leaving, the completion callback reloads the session's chat list and
                    // then backs out of the activity.
                    viewModel.leaveChanel(groupChannel) {
                        viewModel.appSession.mainChatController.getAllChatsList()
                        this.onBackPressed()
                    }
                }
                .leftButtonText(this.getString(R.string.stay))
                .rightButtonText(this.getString(R.string.leave))
                .build(this)
                .show()
        }
    }
}
