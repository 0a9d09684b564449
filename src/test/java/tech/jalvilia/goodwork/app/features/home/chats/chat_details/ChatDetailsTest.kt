/*
 * Drives the chat details screen end to end under Robolectric, against a local backend that is
 * started before each test and stopped after it. The open helper builds the whole setup: it signs
 * up through ChatsTestSession, creates a chat with NewChatViewModel, fetches the chat's
 * GroupChannel and seeds messages into it. It then launches HomeActivity and taps the chat's row,
 * which pushes ChatDetailsFragment onto the chats tab's child stack. The helpers longPress, send
 * and texts act on that fragment, and channel, session, home and parent hold what open set up.
 * Creation, fetching and sending all finish asynchronously, so every step waits with idle before
 * it reads the result.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details

import android.content.DialogInterface
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.BackendServer
import backend.JOINED
import backend.store
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.ChatType
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.data.repositories.ActionMessageRepo
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.features.home.chats.ChatsFragment
import tech.jalvilia.goodwork.app.features.home.chats.ChatsParentFragment
import tech.jalvilia.goodwork.app.features.home.chats.ChatsTestSession
import tech.jalvilia.goodwork.app.features.home.chats.ChatsTestSession.idle
import tech.jalvilia.goodwork.app.features.home.chats.edit_chat.EditChatFragment
import tech.jalvilia.goodwork.app.features.home.chats.new_chat.NewChatViewModel
import unnamed.CreateChatRequest

/**
 * Every test has to call open first, because open is the only place that assigns the lateinit
 * fields.
 */
@RunWith(RobolectricTestRunner::class)
class ChatDetailsTest {
    @Before
    fun start() = System.setProperty("goodwork.baseUrl", BackendServer.start()).let { }

    @After
    fun stop() = BackendServer.stop()

    /**
     * The channel behind the chat that open creates. Tests compare its last message, name and url
     * with what the screen shows.
     */
    private lateinit var channel: GroupChannel
    /**
     * Holds the signed-up user's session, used to look up member ids after open.
     */
    private lateinit var session: AppSession

    /**
     * Sends messages in order as user messages, then fileData as one file message with custom type
     * attachment. bobJoined marks Bob's store account JOINED before the chat exists, and type is
     * sent as its string form. The returned fragment already lists at least as many texts as
     * messages were sent.
     */
    private fun open(vararg messages: String, fileData: String? = null, bobJoined: Boolean = false, type: ChatType = ChatType.GROUP): ChatDetailsFragment {
        session = ChatsTestSession.signUp()
        // Only the backend store entry changes here. It happens before the create request so the
        // backend treats Bob as joined when it builds the chat.
        if (bobJoined) store.accounts.first { it.name == "Bob" }.statusId = JOINED
        // Destructuring takes the first two user ids, so the signed-up session must list at least
        // two users or this line throws.
        val (ann, bob) = session.getJoinedAndInvitedUsers().map { it.id }
        val newChat = get(NewChatViewModel::class.java)
        newChat.createChat(CreateChatRequest().apply { this.type = type.toString(); name = "Ops"; accountIds.addAll(listOf(ann, bob)) })
        // createChat completes later, so the channel URL is read only after onChatCreated holds a
        // value.
        idle { newChat.onChatCreated.value != null }
        var found: GroupChannel? = null
        // getChannel answers through a callback. The channel is captured in found, and the next
        // idle waits until it is set.
        GroupChannel.getChannel(newChat.onChatCreated.value!!.content!!.channelUrl!!) { c, _ -> found = c }
        idle { found != null }
        channel = found!!
        // Both sends pass null handlers. The bare idle afterwards lets them reach the backend
        // before the activity loads the list.
        messages.forEach { channel.sendUserMessage(UserMessageCreateParams().apply { message = it }, null) }
        fileData?.let { channel.sendFileMessage(FileMessageCreateParams().apply { customType = "attachment"; data = it }, null) }
        idle()
        // The activity is built after seeding, so its first chat load already contains the channel
        // and its messages.
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        parent = home.adapter.getFragment(HomeActivity.TAB_CHATS) as ChatsParentFragment
        // Waits for the channel's url in the chats adapter, because row finds the view holder by
        // that url's adapter index.
        idle { chats()?.adapter?.list?.any { it.url == channel.url } == true }
        // Clicking ll_content inside the row is what pushes ChatDetailsFragment onto the parent's
        // child fragment manager.
        row(channel.url)!!.findViewById<View>(R.id.ll_content).performClick()
        idle { parent.childFragmentManager.fragments.lastOrNull() is ChatDetailsFragment }
        val fragment = parent.childFragmentManager.fragments.last() as ChatDetailsFragment
        // texts drops entries without a message, so an attached file never counts toward this
        // wait.
        idle { texts(fragment).size >= messages.size }
        return fragment
    }

    private lateinit var home: HomeActivity
    private lateinit var parent: ChatsParentFragment

    /**
     * Returns null while the chats tab has no child yet, or when its first child is not the list.
     */
    private fun chats() = parent.childFragmentManager.fragments.firstOrNull() as? ChatsFragment

    /**
     * Maps a channel url to its adapter index and then to the bound item view. The result is null
     * when no view holder is bound at that position.
     */
    private fun row(url: String) = chats()!!.let { c -> c.binding.rvData.findViewHolderForAdapterPosition(c.adapter!!.list.indexOfFirst { it.url == url })?.itemView }

    /**
     * The default row is the first entry whose trimmed message equals text. Entries without a
     * message, such as the attachment, need row passed explicitly. The long press opens a popup
     * menu, and the item whose text matches the label string is clicked through its parent view.
     */
    private fun ChatDetailsFragment.longPress(text: String?, label: Int, row: Int = adapter!!.list.indexOfFirst { it.message?.trim() == text }) {
        binding.rvData.findViewHolderForAdapterPosition(row)!!.itemView.performLongClick()
        val found = ArrayList<View>()
        // findViewsWithText matches text that contains the label, ignoring case, and first() takes
        // the earliest match in the popup's view tree.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewsWithText(found, home.getString(label), View.FIND_VIEWS_WITH_TEXT)
        (found.first().parent as View).performClick()
    }

    /**
     * append keeps text already in the field, so a tag inserted earlier is sent ahead of the new
     * words.
     */
    private fun ChatDetailsFragment.send(text: String) {
        binding.layoutSendMessage.etMessage.append(text)
        binding.layoutSendMessage.ivSend.performClick()
        // Matches on the message's ending because the shown text can carry a prefix, such as the
        // @id tag in the tag test.
        idle { texts(this).any { it.trim().endsWith(text.trim()) } }
    }

    /**
     * An adapter that does not exist yet gives an empty list, and entries with a null message are
     * left out.
     */
    private fun texts(fragment: ChatDetailsFragment) = fragment.adapter?.list.orEmpty().mapNotNull { it.message }

    @Test
    fun openAChatShowsItsMessagesInOrder() {
        val fragment = open("one", "two", "three")
        assertEquals(listOf("one", "two", "three"), texts(fragment))
        assertEquals("Ops", fragment.binding.tvTile.text.toString())
    }

    @Test
    fun sendATextMessageShowsIt() {
        val fragment = open("one")
        fragment.binding.layoutSendMessage.etMessage.setText("hello")
        fragment.binding.layoutSendMessage.ivSend.performClick()
        idle { texts(fragment).any { it.trim() == "hello" } }
        assertEquals(listOf("one", "hello"), texts(fragment).map { it.trim() })
        assertEquals("hello", channel.lastMessage?.message?.trim())
    }

    @Test
    fun theFirstMessageAnotherMemberSendsIntoAnEmptyOpenChatShows() {
        val fragment = open(bobJoined = true, type = ChatType.DIRECT)
        val ann = session.currentOrganizationAccount!!.id
        idle()
        // Bob gives Ann a task: the backend posts its card as his message in their chat.
        ChatsTestSession.signInAs("+15551230002")
        // first() blocks until the repo's flow emits once, so the action message exists on the
        // backend before the user is switched back.
        runBlocking { get(ActionMessageRepo::class.java).createActionMessage(CreateActionMessageRequest().apply { type = "TASK"; summary = "Fix the gate"; assignees?.employees?.add(ann) }).first() }
        ChatsTestSession.signInAs("+15551230001")
        // Each round advances the main looper clock by 200 ms, so delayed posts get to run while
        // the test waits for the card.
        idle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); texts(fragment).isNotEmpty() }
        assertEquals(listOf("Fix the gate"), texts(fragment))
    }

    @Test
    fun replyTagAndDeleteMessagesShowInTheChatAndTheChatList() {
        val fragment = open("one")
        val bob = session.getJoinedAndInvitedUsers().single { it.name == "Bob" }.id
        fragment.longPress("one", R.string.reply)
        assertEquals("one", fragment.chatMessagesController!!.replyController!!.layoutReplyBinding!!.tvReply.text.toString())
        fragment.send("sure")
        val reply = fragment.adapter!!.list.last().getReply()!!
        // The reply's parentMessageId must be the messageId of the entry for "one", not just carry
        // the same text.
        assertEquals("one" to fragment.adapter!!.list.first { it.message == "one" }.messageId, reply.message to reply.parentMessageId)

        // Typing "@" shows the tag list. Picking its first row fills in "@Bob ", and the stored
        // message replaces the name with "@id" plus the user id.
        fragment.binding.layoutSendMessage.etMessage.setText("@")
        idle()
        assertEquals(View.VISIBLE, fragment.binding.layoutTagUser.root.visibility)
        fragment.binding.layoutTagUser.rvData.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("@Bob ", fragment.binding.layoutSendMessage.etMessage.text.toString())
        fragment.send("hi")
        assertEquals("@id$bob hi", channel.lastMessage!!.message.trim())

        // Removing a message needs the confirmation dialog's positive button. Afterwards only
        // "one" and the tag message remain.
        fragment.longPress("sure", R.string.remove_message)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle { texts(fragment).none { it.trim() == "sure" } }
        assertEquals(listOf("one", "@id$bob hi"), texts(fragment).map { it.trim() })

        // Back returns to the chats list, and searching for "Ops" brings the row back into view.
        // Its preview must be the tag message, since "sure" was deleted.
        home.onBackPressed()
        chats()!!.binding.run { ivSearch.performClick(); etSearch.setText("Ops") }
        idle { row(channel.url)?.findViewById<TextView>(R.id.tv_last_message)?.text?.trim() == "@id$bob hi" }
        assertEquals("@id$bob hi", row(channel.url)!!.findViewById<TextView>(R.id.tv_last_message).text.trim())
    }

    @Test
    fun replyingToAFileNotYetOnTheDeviceQuotesItsSender() {
        // The file's download has not finished (here it never can), so the row has no local copy.
        val fragment = open("one", fileData = """{"image":{"id":1,"path":"plan.pdf","fileName":"plan.pdf"}}""")
        // A lambda, so the index is recomputed each time while the list is still filling.
        val row = { fragment.adapter!!.list.indexOfFirst { it.customType == "attachment" } }
        idle { row() != -1 && fragment.binding.rvData.findViewHolderForAdapterPosition(row()) != null }
        fragment.longPress(null, R.string.reply, row())
        // The attachment was sent by the signed-in user, so the reply header must show "You" as
        // its sender.
        assertEquals("You", fragment.chatMessagesController!!.replyController!!.layoutReplyBinding!!.tvReplySender.text.toString())
    }

    @Test
    fun aMessageTaggingTwoMembersShowsBothNamesAsLinks() {
        val fragment = open("one", bobJoined = true)
        fragment.binding.layoutSendMessage.etMessage.setText("@Ann and @Bob")
        fragment.binding.layoutSendMessage.ivSend.performClick()
        val row = { fragment.binding.rvData.findViewHolderForAdapterPosition(fragment.adapter!!.list.lastIndex)?.itemView }
        idle { texts(fragment).size == 2 && row() != null }
        val text = row()!!.findViewById<TextView>(R.id.tv_message).text as Spanned
        assertEquals("@Ann and @Bob", text.trim().toString())
        // Collects the text covered by each ClickableSpan, so both tags have to be links and
        // nothing else may be one.
        assertEquals(setOf("@Ann", "@Bob"), text.getSpans(0, text.length, ClickableSpan::class.java).map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }.toSet())
    }

    @Test
    fun searchInTheChatAndTheSideBarWithMembersAndAllowedActions() {
        val fragment = open("lunch at noon", "two", "Lunch moved")
        fragment.binding.ivSearch.performClick()
        fun search(text: String) = fragment.binding.etSearch.run { setText(text); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        search("LUNCH")
        idle { fragment.adapter!!.list.count { it.searchQuery == "lunch" } == 2 }
        assertEquals(listOf("lunch at noon", "Lunch moved"), fragment.adapter!!.list.filter { it.searchQuery == "lunch" }.map { it.message })
        search("pizza")
        idle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(home.getString(R.string.not_found), ShadowToast.getTextOfLatestToast())

        // ivMore opens the side bar. Its header shows the chat name together with the group
        // settings and leave rows.
        fragment.binding.ivMore.performClick()
        idle()
        val header = fragment.binding.navView.getHeaderView(0)
        val side = fragment.chatSideBarController!!.layoutChatNavViewBinding!!
        assertEquals("Ops", header.findViewById<TextView>(R.id.tv_name).text)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(R.id.ll_group_settings, R.id.ll_leave_group).map { header.findViewById<View>(it).visibility })
        // The participant list holds a single row, and that row shows Bob.
        assertEquals(1, side.rvParticipants.adapter!!.itemCount)
        val member = side.rvParticipants.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(1, ArrayList<View>().also { member.findViewsWithText(it, "Bob", View.FIND_VIEWS_WITH_TEXT) }.size)
        // Tapping the participant fills the info panel with that member's name and phone.
        member.performClick()
        assertEquals("Bob|+15551230002", "${side.llInfoParticipant.tvUserName.text}|${side.llInfoParticipant.tvUserPhone.text}")
        // The group settings row opens EditChatFragment on top of the chats tab's child stack.
        header.findViewById<View>(R.id.ll_group_settings).performClick()
        idle { parent.childFragmentManager.fragments.lastOrNull() is EditChatFragment }
        assertTrue(parent.childFragmentManager.fragments.last() is EditChatFragment)
    }
}
