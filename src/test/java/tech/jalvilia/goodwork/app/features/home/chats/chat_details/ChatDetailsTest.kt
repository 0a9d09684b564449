package tech.jalvilia.goodwork.app.features.home.chats.chat_details

import backend.BackendServer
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
import tech.jalvilia.goodwork.app.data.models.ChatType
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.features.home.chats.ChatsTestSession
import tech.jalvilia.goodwork.app.features.home.chats.ChatsTestSession.idle
import tech.jalvilia.goodwork.app.features.home.chats.new_chat.NewChatViewModel
import unnamed.CreateChatRequest

@RunWith(RobolectricTestRunner::class)
class ChatDetailsTest {
    @Before
    fun start() = System.setProperty("goodwork.baseUrl", BackendServer.start()).let { }

    @After
    fun stop() = BackendServer.stop()

    private lateinit var channel: GroupChannel

    private fun open(vararg messages: String): ChatDetailsFragment {
        val session = ChatsTestSession.signUp()
        val (ann, bob) = session.getJoinedAndInvitedUsers().map { it.id }
        val newChat = get(NewChatViewModel::class.java)
        newChat.createChat(CreateChatRequest().apply { type = ChatType.GROUP.toString(); name = "Ops"; accountIds.addAll(listOf(ann, bob)) })
        idle { newChat.onChatCreated.value != null }
        var found: GroupChannel? = null
        GroupChannel.getChannel(newChat.onChatCreated.value!!.content!!.channelUrl!!) { c, _ -> found = c }
        idle { found != null }
        channel = found!!
        messages.forEach { channel.sendUserMessage(UserMessageCreateParams().apply { message = it }, null) }
        idle()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val fragment = ChatDetailsFragment.newInstance(channel.url) as ChatDetailsFragment
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        idle { texts(fragment).size >= messages.size }
        return fragment
    }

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
}
