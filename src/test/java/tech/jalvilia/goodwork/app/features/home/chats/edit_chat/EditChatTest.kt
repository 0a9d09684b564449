/*
 * Tests the edit chat screen against a local backend started for each test. The screen's adapter
 * holds a members page at index 0 and a settings page at index 1. Each test signs up, creates a
 * group chat through NewChatViewModel and fetches its GroupChannel by URL. The open helper then
 * builds a new HomeActivity and adds EditChatFragment over the content view with that channel.
 * Results are read back from the GroupChannel itself, and a rename is also checked in the chats
 * list row inside HomeActivity.
 */
package tech.jalvilia.goodwork.app.features.home.chats.edit_chat

import android.widget.TextView
import backend.BackendServer
import backend.store
import com.sendbird.android.channel.GroupChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.ChatType
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.features.home.chats.ChatsFragment
import tech.jalvilia.goodwork.app.features.home.chats.ChatsParentFragment
import tech.jalvilia.goodwork.app.features.home.chats.ChatsTestSession
import tech.jalvilia.goodwork.app.features.home.chats.ChatsTestSession.idle
import tech.jalvilia.goodwork.app.features.home.chats.new_chat.NewChatViewModel
import tech.jalvilia.goodwork.app.utils.getChatId
import tech.jalvilia.goodwork.app.utils.toJson
import unnamed.CreateChatRequest

@RunWith(RobolectricTestRunner::class)
class EditChatTest {
    @Before
    fun start() = System.setProperty("goodwork.baseUrl", BackendServer.start()).let { }

    @After
    fun stop() = BackendServer.stop()

    private lateinit var session: AppSession
    private lateinit var home: HomeActivity

    /**
     * Each call builds a new HomeActivity and replaces home. The permissions entry whose chatId
     * matches the channel's chat id, or null if none matches, is passed on as JSON.
     */
    private fun open(channel: GroupChannel): EditChatFragment {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val permissions = session.chatPermissions?.find { it.chatId == channel.getChatId().toString() }.toJson()
        val fragment = EditChatFragment.newInstance(channel, permissions) as EditChatFragment
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        // Waits until the fragment has taken in the channel, so its member and settings pages can
        // be read.
        idle { fragment.groupChannel != null }
        return fragment
    }

    @Test
    fun editMembersRenameAndRefuseAnEmptyName() {
        session = ChatsTestSession.signUp()
        // Destructuring needs at least three users in the signed-up session. Only the first two
        // join the chat.
        val (ann, bob, cat) = session.getJoinedAndInvitedUsers().map { it.id }
        val newChat = get(NewChatViewModel::class.java)
        newChat.createChat(CreateChatRequest().apply { type = ChatType.GROUP.toString(); name = "Ops"; accountIds.addAll(listOf(ann, bob)) })
        idle { newChat.onChatCreated.value != null }
        var channel: GroupChannel? = null
        GroupChannel.getChannel(newChat.onChatCreated.value!!.content!!.channelUrl!!) { c, _ -> channel = c }
        idle { channel != null }

        var edit = open(channel!!)
        val settings = edit.adapter!!.fragments[1] as SettingsChatFragment
        settings.binding.etName.text = ""
        settings.binding.btnSave.performClick()
        idle { ShadowToast.getLatestToast() != null }
        assertEquals("The name field is required.", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast_text).text)
        assertEquals("Ops", channel!!.name)

        val members = edit.adapter!!.fragments[0] as EditMembersFragment
        val rows = members.binding.rvContacts
        // Bob and Cat are listed as contacts.
        assertEquals(listOf("Bob", "Cat"), members.contacts.map { it.name })
        idle { rows.findViewHolderForAdapterPosition(1) != null }
        // Taps Cat at index 1 and then Bob at index 0. The saved members coming out as Ann and Cat
        // shows that the first tap adds Cat and the second removes Bob.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        members.binding.btnSave.performClick()
        // Checks for Cat as well as the count, because the channel already has two members before
        // the save lands.
        idle { channel!!.members.size == 2 && channel!!.members.any { it.userId == cat.toString() } }
        assertEquals(listOf("Ann", "Cat"), channel!!.members.map { it.nickname })

        // Reopening builds a fresh HomeActivity. name() reads this channel's title from that
        // activity's chats list.
        edit = open(channel!!)
        val chats = (home.adapter.getFragment(HomeActivity.TAB_CHATS) as ChatsParentFragment).childFragmentManager.fragments.first() as ChatsFragment
        val name = { chats.binding.rvData.findViewHolderForAdapterPosition(chats.adapter!!.list.indexOfFirst { it.url == channel!!.url })?.itemView?.findViewById<TextView>(R.id.tv_name)?.text?.toString() }
        idle { name() == "Ops" }
        (edit.adapter!!.fragments[1] as SettingsChatFragment).binding.apply {
            etName.text = "Ops team"
            btnSave.performClick()
        }
        idle { channel!!.name == "Ops team" }
        assertEquals("Ops team", channel!!.name)
        // The Chats list shows the new name without a pull.
        idle { name() == "Ops team" }
        assertEquals("Ops team", name())
    }

    @Test
    fun removingOneOfTwoSameNamedMembersKeepsTheOther() {
        session = ChatsTestSession.signUp()
        // The store is changed while holding the BackendServer lock. Signing in again afterwards
        // lets the session see the new name.
        synchronized(BackendServer) { store.accounts.single { it.phone == "+15551230003" }.name = "Bob" }
        ChatsTestSession.signInAs("+15551230001")
        val (ann, bob, cat) = session.getJoinedAndInvitedUsers().map { it.id }
        val newChat = get(NewChatViewModel::class.java)
        newChat.createChat(CreateChatRequest().apply { type = ChatType.GROUP.toString(); name = "Ops"; accountIds.addAll(listOf(ann, bob, cat)) })
        idle { newChat.onChatCreated.value != null }
        var channel: GroupChannel? = null
        GroupChannel.getChannel(newChat.onChatCreated.value!!.content!!.channelUrl!!) { c, _ -> channel = c }
        idle { channel != null }

        // The chat starts with all three ids, so the selected chips list both Bobs.
        val members = open(channel!!).adapter!!.fragments[0] as EditMembersFragment
        val chips = members.binding.rvSelectedContacts
        idle { chips.findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf("Bob", "Bob"), members.dataSourceSelectedContacts.toList().map { it.name })
        chips.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        members.binding.btnSave.performClick()
        idle { channel!!.members.size == 2 }
        // Compared by user id as a set, so the order of the members does not matter.
        assertEquals(setOf(ann, bob).map { it.toString() }.toSet(), channel!!.members.map { it.userId }.toSet())
    }
}
