/*
 * Robolectric tests of FileUploadService as a chat starts it after a camera photo is sent.
 * `sendPhoto` signs up a session, loads the chat list, adds ChatDetailsFragment for the
 * organization chat, posts the photo through `onSendCameraMessage`, and waits until a service
 * start is queued and the channel's last message names the file. `runUpload` then builds that
 * exact service from the queued intent and runs one start command. One test checks the stored
 * bytes, the message data and the notification being cleared; the other stops the backend first
 * and expects the row to offer a retry.
 */
package tech.jalvilia.goodwork.app.service

import android.app.NotificationManager
import android.content.Context
import backend.BackendServer
import backend.fileUrl
import backend.store
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.jalvilia.goodwork.app.features.auth.AuthKit
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.features.home.chats.ChatsTestSession
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChatDetailsFragment

@RunWith(RobolectricTestRunner::class)
class FileUploadServiceTest {
    @Before
    fun start() = AuthKit.startBackend()

    @After
    fun stop() = BackendServer.stop()

    private lateinit var home: HomeActivity
    private lateinit var chat: ChatDetailsFragment

    /** Ann opens her organization's chat and sends a camera photo captioned "Site photo"; the chat starts its upload. */
    private fun sendPhoto(): File {
        val session = ChatsTestSession.signUp()
        session.mainChatController.getAllChatsList() // as the chat list does before a chat opens
        AuthKit.idle { session.onAllChatLoaded.value?.isNotEmpty() == true }
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        chat = ChatDetailsFragment.newInstance(session.currentOrganization!!.chat!!.channelUrl) as ChatDetailsFragment
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, chat).commit()
        AuthKit.idle { chat.chatMessagesController?.groupChannel != null }
        // 3000 bytes from `it.toByte()`, which wraps every 256, e.g. index 256 gives 0 and 300
        // gives 44.
        val photo = File(home.cacheDir, "site.jpg").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        session.onSendCameraMessage.produce(photo to "Site photo")
        // Both conditions are needed: a queued service start for `runUpload` to take, and a last
        // message that names the file.
        AuthKit.idle { shadowOf(home).peekNextStartedService() != null && chat.chatMessagesController!!.groupChannel!!.lastMessage?.data?.contains("site.jpg") == true }
        return photo
    }

    /** Runs the upload service the chat started, as Android would. */
    private fun runUpload() = Robolectric.buildService(FileUploadService::class.java, shadowOf(home).nextStartedService).create().startCommand(0, 1).get()

    @Test
    fun aPhotoSentInAChatIsUploadedAndItsFileMessageGetsTheServerFile() {
        val photo = sendPhoto()
        val channel = chat.chatMessagesController!!.groupChannel!!
        val service = runUpload()
        val shown = shadowOf(home.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // A notification is shown while the upload runs.
        assertTrue(shown.allNotifications.isNotEmpty())
        // Waits for the service to stop itself, the file to reach the store and the message data
        // to gain a "path" entry.
        AuthKit.idle { shadowOf(service).isStoppedBySelf && store.files.isNotEmpty() && channel.lastMessage?.data?.contains("\"path\"") == true }

        val stored = store.files.single()
        assertArrayEquals(photo.readBytes(), stored.bytes)
        val data = channel.lastMessage!!.data
        assertTrue(data, data.contains(fileUrl(stored.id)!!) && data.contains("Site photo"))
        // The notification is removed once the upload has finished.
        assertTrue(shown.allNotifications.isEmpty())
    }

    @Test
    fun aPhotoWhoseUploadFailsOffersARetryInItsRow() {
        sendPhoto()
        // With the server stopped before the service runs, every upload request fails.
        BackendServer.stop() // the network is gone
        val service = runUpload()
        // Finds the single row whose image file name ends with "site.jpg".
        val row = { chat.adapter!!.list.single { it.getImage()?.fileName?.endsWith("site.jpg") == true } }
        AuthKit.idle { shadowOf(service).isStoppedBySelf && row().isFileUploadingStopped() }
        assertTrue(row().isFileUploadingStopped())
    }
}
