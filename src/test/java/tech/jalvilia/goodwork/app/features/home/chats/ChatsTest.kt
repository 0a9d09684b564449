/*
 * Tests the chat list and chat creation screens inside HomeActivity, with a backend started before
 * and stopped after each test and a session prepared by ChatsTestSession.signUp. Chats are created
 * through NewChatViewModel or through the screens. Messages from other members are sent by
 * switching the chat client's user in say. The list is read back row by row as name, last message
 * and unread text. Results are checked on screen, in the session's loaded chats and in the backend
 * store, using idle to wait for each asynchronous step.
 */
package tech.jalvilia.goodwork.app.features.home.chats

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.BackendServer
import backend.store
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.UserMessageCreateParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.ChatType
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.features.home.chats.ChatsTestSession.idle
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChatDetailsFragment
import tech.jalvilia.goodwork.app.features.home.chats.new_chat.NewChatFragment
import tech.jalvilia.goodwork.app.features.home.chats.new_chat.NewChatViewModel
import tech.jalvilia.goodwork.app.features.home.chats.new_chat.NewGroupFragment
import unnamed.CreateChatRequest

@RunWith(RobolectricTestRunner::class)
class ChatsTest {
    /**
     * let { } drops the String that setProperty returns, so the method returns Unit as JUnit
     * expects.
     */
    @Before
    fun start() = System.setProperty("goodwork.baseUrl", BackendServer.start()).let { }

    @After
    fun stop() = BackendServer.stop()

    private lateinit var session: AppSession
    /**
     * Set by openChats; tests use it to find screens pushed on top of the chats list.
     */
    private lateinit var parent: ChatsParentFragment

    private fun openChats(): ChatsFragment {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        parent = home.adapter.getFragment(HomeActivity.TAB_CHATS) as ChatsParentFragment
        // Waits until the Chats tab has added its first child, the list root that is returned.
        idle { parent.childFragmentManager.fragments.isNotEmpty() }
        return parent.childFragmentManager.fragments.first() as ChatsFragment
    }

    /**
     * Each row becomes "name|last message|unread"; a row with no bound view holder renders as
     * "null".
     */
    private fun ChatsFragment.rows() = adapter!!.list.map { "${binding.rvData.findViewHolderForAdapterPosition(adapter!!.list.indexOf(it))?.itemView?.texts()}" }

    /**
     * The unread text counts only while its view is visible; otherwise that part is empty, as in
     * "Acme||".
     */
    private fun View.texts(): String = findViewById<TextView>(R.id.tv_name).text.toString() + "|" +
        findViewById<TextView>(R.id.tv_last_message).text + "|" + findViewById<TextView>(R.id.tv_unread).let { if (it.visibility == View.VISIBLE) it.text else "" }

    /**
     * Connects as userId and sends the text into the channel, then reconnects as the current
     * account with its Sendbird token. The send must come before the switch back so the message is
     * from userId.
     */
    private fun say(userId: String, channel: GroupChannel, text: String) {
        val ann = session.currentOrganizationAccount!!
        SendbirdChat.connect(userId, "") { _, _ -> }
        channel.sendUserMessage(UserMessageCreateParams().apply { message = text }, null)
        SendbirdChat.connect(ann.id.toString(), ann.sendbirdToken!!) { _, _ -> }
    }

    @Test
    fun chatListWithLastMessageUnreadSearchAndFilter() {
        session = ChatsTestSession.signUp()
        // The first two joined or invited users; the second one is the sender in say.
        val (ann, bob) = session.getJoinedAndInvitedUsers().map { it.id }
        val newChat = get(NewChatViewModel::class.java)
        newChat.createChat(CreateChatRequest().apply { type = ChatType.GROUP.toString(); name = "Ops"; accountIds.addAll(listOf(ann, bob)) })
        idle { newChat.onChatCreated.value != null }
        var ops: GroupChannel? = null
        GroupChannel.getChannel(newChat.onChatCreated.value!!.content!!.channelUrl!!) { c, _ -> ops = c }
        idle { ops != null }
        say(bob.toString(), ops!!, "Hi Ann")

        val chats = openChats()
        // Ops comes first, with its last message and one unread, above the organization chat,
        // which has neither.
        idle { chats.rows() == listOf("Ops|Hi Ann|1", "Acme||") }
        assertEquals(listOf("Ops|Hi Ann|1", "Acme||"), chats.rows())

        say(bob.toString(), ops!!, "Lunch?")
        // A second message keeps Ops on top, with the new last message and a count of 2.
        idle { chats.rows().first() == "Ops|Lunch?|2" }
        assertEquals("Ops|Lunch?|2", chats.rows().first())

        chats.binding.ivSearch.performClick()
        // "ACM" still matches "Acme", so matching ignores case, and the Ops row drops out.
        chats.binding.etSearch.setText("ACM")
        idle { chats.rows() == listOf("Acme||") }
        assertEquals(listOf("Acme||"), chats.rows())
        chats.binding.ivBack.performClick()

        chats.binding.flFilter.performClick()
        idle()
        // The filter dialog's groups option keeps only group chats and puts their count into the
        // title, "Groups (1)".
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_groups).performClick()
        idle { chats.rows() == listOf("Ops|Lunch?|2") }
        assertEquals(listOf("Ops|Lunch?|2"), chats.rows())
        assertEquals("Groups (1)", chats.binding.tvTitle.text)
    }

    @Test
    fun theFilterStaysAfterLeavingSearch() {
        session = ChatsTestSession.signUp()
        val newChat = get(NewChatViewModel::class.java)
        newChat.createChat(CreateChatRequest().apply { type = ChatType.GROUP.toString(); name = "Ops"; accountIds.addAll(session.getJoinedAndInvitedUsers().map { it.id }) })
        idle { newChat.onChatCreated.value != null }
        val chats = openChats()
        idle { chats.adapter!!.list.size == 2 }
        chats.binding.flFilter.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_groups).performClick()
        // Opening and closing the search must bring back the filtered list, not the full one.
        chats.binding.ivSearch.performClick()
        chats.binding.ivBack.performClick()
        assertEquals(listOf("Ops"), chats.adapter!!.list.map { it.name })
    }

    @Test
    fun newDirectChatWithAPersonOfTheOrganization() {
        session = ChatsTestSession.signUp()
        val chats = openChats()
        chats.binding.ivAddChat.performClick()
        idle { parent.childFragmentManager.fragments.any { it is NewChatFragment } }
        val newChat = parent.childFragmentManager.fragments.last() as NewChatFragment
        // The contact list holds the other two people of the organization, not the current
        // account.
        assertEquals(listOf("Bob", "Cat"), newChat.contacts.map { it.name })
        newChat.binding.rvContacts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        newChat.binding.ivForward.performClick()
        // One contact and forward make a direct chat, found by its custom type among the session's
        // loaded chats.
        idle { session.onAllChatLoaded.value?.any { it.customType == ChatType.DIRECT.toString() } == true }
        val direct = session.onAllChatLoaded.value!!.single { it.customType == ChatType.DIRECT.toString() }
        assertEquals(listOf("Ann", "Bob"), direct.members.map { it.nickname })
    }

    @Test
    fun searchingForAPartnerLeavesTheCurrentAccountOut() {
        session = ChatsTestSession.signUp()
        openChats().binding.ivAddChat.performClick()
        idle { parent.childFragmentManager.fragments.any { it is NewChatFragment } }
        val newChat = parent.childFragmentManager.fragments.last() as NewChatFragment
        newChat.binding.ivSearch.performClick()
        newChat.binding.etSearch.setText("a")
        // The current account is not in the results; of the two others, only one name contains the
        // letter.
        assertEquals(listOf("Cat"), newChat.dataSourceContacts.toList().map { it.name })
    }

    @Test
    fun newGroupChatWithMembersAndName() {
        session = ChatsTestSession.signUp()
        val chats = openChats()
        chats.binding.ivAddChat.performClick()
        idle { parent.childFragmentManager.fragments.any { it is NewChatFragment } }
        val newChat = parent.childFragmentManager.fragments.last() as NewChatFragment
        newChat.binding.rvContacts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Two picked contacts lead to the group naming step instead of a direct chat, and two
        // participants are counted.
        newChat.binding.rvContacts.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        newChat.binding.ivForward.performClick()
        idle { parent.childFragmentManager.fragments.any { it is NewGroupFragment } }
        val group = parent.childFragmentManager.fragments.last() as NewGroupFragment
        assertEquals("Participants: 2", group.binding.tvParticipant.text)
        group.binding.etName.text = "Ops"
        group.binding.btnCreateGroup.performClick()
        idle { session.onAllChatLoaded.value?.any { it.name == "Ops" } == true }
        val ops = session.onAllChatLoaded.value!!.single { it.name == "Ops" }
        assertEquals(ChatType.GROUP.toString(), ops.customType)
        // The group's members are the current account and both picked contacts.
        assertEquals(listOf("Ann", "Bob", "Cat"), ops.members.map { it.nickname })
    }

    @Test
    fun leaveAChatFromItsSideBarAndDeleteOneFromTheList() {
        session = ChatsTestSession.signUp()
        val ids = session.getJoinedAndInvitedUsers().map { it.id }
        val newChat = get(NewChatViewModel::class.java)
        listOf("Ops", "Fun").forEach { n -> newChat.createChat(CreateChatRequest().apply { type = ChatType.GROUP.toString(); name = n; accountIds.addAll(ids) }) }
        // Waits on the backend store directly, where group chats have the type group_chat.
        idle { store.chats.count { it.type == "group_chat" } == 2 }
        val (ops, bye) = listOf("Ops", "Fun").map { n -> store.chats.single { it.name == n } }
        val chats = openChats()
        // Row view of the named chat, or null while its holder is not bound.
        fun row(name: String) = chats.binding.rvData.findViewHolderForAdapterPosition(chats.adapter!!.list.indexOfFirst { it.name == name })?.itemView
        idle { row("Ops") != null && row("Fun") != null }

        row("Ops")!!.findViewById<View>(R.id.ll_content).performClick()
        // The details screen is usable only after its controller has loaded the channel.
        idle { (parent.childFragmentManager.fragments.last() as? ChatDetailsFragment)?.chatMessagesController?.groupChannel != null }
        val details = parent.childFragmentManager.fragments.last() as ChatDetailsFragment
        details.binding.ivMore.performClick()
        details.binding.navView.getHeaderView(0).findViewById<View>(R.id.ll_leave_group).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Leaving pops back to the list, which no longer shows Ops.
        idle { parent.childFragmentManager.fragments.last() is ChatsFragment && chats.rows() == listOf("Fun||", "Acme||") }
        assertEquals(listOf("Fun||", "Acme||"), chats.rows())
        // Both the backend chat and the chat client's channel now list only the other two members.
        assertEquals(listOf("Bob", "Cat"), ops.accountIds!!.map { id -> store.accounts.single { it.id == id }.name })
        assertEquals(listOf("Bob", "Cat"), GroupChannel.registry[ops.channelUrl]!!.members.map { it.nickname })

        // The row's own delete control is used, without opening the chat.
        row("Fun")!!.findViewById<View>(R.id.tv_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle { chats.rows() == listOf("Acme||") }
        assertEquals(listOf("Acme||"), chats.rows())
        // The chat is gone from the backend store, and its channel is gone from the client's
        // registry.
        assertEquals(null to null, store.chats.find { it.id == bye.id } to GroupChannel.registry[bye.channelUrl])
    }
}
