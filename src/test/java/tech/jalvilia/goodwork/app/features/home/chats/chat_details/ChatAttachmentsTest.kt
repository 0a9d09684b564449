/*
 * Drives the chat details screen under Robolectric against a BackendServer that is started and
 * stopped around each test. Each test signs up through ChatsTestSession and opens Ann's direct
 * chat with Bob. It then uses the attach sheet, the camera screen or the voice controller, and
 * checks both the fake server's store and the adapter rows and bound views. openDirectChat fills
 * the home, parent and channel fields that reopen, top, runUpload and the bubble lookups rely on,
 * so it must run first. Picked files reach the app as content URIs: the Picker provider answers
 * their metadata and the shadow content resolver supplies their bytes.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details

import backend.BackendServer
import backend.JOINED
import backend.store
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.UserMessageCreateParams
import android.os.Looper
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.provider.OpenableColumns
import android.view.MotionEvent
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentManager
import java.io.File
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.karumi.dexter.DexterActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import tech.jalvilia.goodwork.app.data.models.ActionMessageType
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.data.repositories.ActionMessageRepo
import tech.jalvilia.goodwork.app.data.repositories.TemplatesRepo
import tech.jalvilia.goodwork.app.features.home.library.parts.Template
import java.net.URLConnection
import android.content.ClipData
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.navigation.BaseParentFragment
import tech.jalvilia.goodwork.app.features.home.chats.camera.ChatCameraFragment
import tech.jalvilia.goodwork.app.features.home.chats.preview.FilePreviewFragment
import tech.jalvilia.goodwork.app.service.FileUploadService
import java.time.Duration
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.jalvilia.goodwork.app.data.models.ChatType
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.features.home.chats.ChatsTestSession
import tech.jalvilia.goodwork.app.features.home.chats.ChatsTestSession.idle
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.PhotoAdapter
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatItemType
import tech.jalvilia.goodwork.app.features.home.chats.new_chat.NewChatViewModel
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist.parts.ItemsAdapter
import unnamed.CreateChatRequest

@RunWith(RobolectricTestRunner::class)
class ChatAttachmentsTest {
    @Before
    fun start() = System.setProperty("goodwork.baseUrl", BackendServer.start()).let { }

    @After
    fun stop() = BackendServer.stop()

    /**
     * These three fields are set only by openDirectChat. Every helper that touches them assumes it
     * has already run.
     */
    private lateinit var home: HomeActivity
    private lateinit var parent: BaseParentFragment
    private lateinit var channel: GroupChannel

    /** Ann's direct chat with Bob (who has joined), holding one message, opened from the Chats tab. */
    private fun openDirectChat(): ChatDetailsFragment {
        val session = ChatsTestSession.signUp()
        // Marks Bob as joined directly in the fake store, so the direct chat can include him
        // without him accepting the invitation.
        store.accounts.first { it.name == "Bob" }.statusId = JOINED
        // The first two ids are taken as Ann's and Bob's, in that order.
        val (ann, bob) = session.getJoinedAndInvitedUsers().map { it.id }
        val newChat = get(NewChatViewModel::class.java)
        newChat.createChat(CreateChatRequest().apply { type = ChatType.DIRECT.toString(); accountIds.addAll(listOf(ann, bob)) })
        // createChat answers asynchronously. onChatCreated stays null until the backend replies.
        idle { newChat.onChatCreated.value != null }
        // The callback assigns the lateinit field, and the next line waits for isInitialized
        // rather than reading it early.
        GroupChannel.getChannel(newChat.onChatCreated.value!!.content!!.channelUrl!!) { c, _ -> channel = c!! }
        idle { ::channel.isInitialized }
        // The "hi" message is the marker that reopen waits for, to know the chat has loaded its
        // history.
        channel.sendUserMessage(UserMessageCreateParams().apply { message = "hi" }, null)
        // setup() takes HomeActivity through create, start and resume, so the Chats tab's parent
        // fragment exists.
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        parent = home.adapter.getFragment(HomeActivity.TAB_CHATS) as BaseParentFragment
        return reopen()
    }

    private fun reopen(): ChatDetailsFragment {
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE empties the whole child back
        // stack. A chat opened after signInAs is therefore freshly created and loads as the newly
        // signed-in member.
        parent.childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        parent.addFragment(ChatDetailsFragment.newInstance(channel.url))
        idle { top() is ChatDetailsFragment }
        // The fragment is on top before its rows arrive, so it also waits for the "hi" row to
        // appear.
        return (top() as ChatDetailsFragment).also { chat -> idle { chat.adapter?.list.orEmpty().any { it.message == "hi" } } }
    }

    /**
     * Returns null when the child fragment manager holds no fragments.
     */
    private fun top() = parent.childFragmentManager.fragments.lastOrNull()

    /** Runs the upload service the chat started, as Android would. */
    private fun runUpload() {
        // The chat starts FileUploadService through the activity. The shadow only records that
        // intent, so the test waits for it and runs the service itself.
        idle { shadowOf(home).peekNextStartedService() != null }
        // Each call takes the next recorded service intent, so uploads are consumed one per call
        // in start order. startCommand is passed flags 0 and start id 1.
        Robolectric.buildService(FileUploadService::class.java, shadowOf(home).nextStartedService).create().startCommand(0, 1)
        // The upload counts as finished once the channel's last message data carries a "path" key.
        idle { channel.lastMessage?.data?.contains("\"path\"") == true }
    }

    /** Idles while the clock moves on, for rows the chat appends after a delay. */
    private fun settle(until: () -> Boolean) = idle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); until() }

    /** The chat's last action-message row is the sender's card for [summary]. */
    private fun assertCardShows(chat: ChatDetailsFragment, summary: String) {
        // indexOfLast gives -1 when there is no action row, and the lookups below would then
        // throw. Callers settle until such a row exists.
        val card = chat.adapter!!.list.indexOfLast { it.isActionMessage() }
        // The sender's own card uses the ACTION_MESSAGE_OUTPUT view type.
        assertEquals(ChatItemType.ACTION_MESSAGE_OUTPUT.ordinal, chat.adapter!!.getItemViewType(card))
        assertTrue(chat.adapter!!.list[card].data!!.contains(summary))
    }

    @Test
    fun aTaskCreatedFromTheChatIsSentAndShownAsACard() {
        val chat = openDirectChat()
        chat.binding.layoutSendMessage.ivAttach.performClick()
        chat.binding.llAttachActions.cvTask.performClick()
        // The controller exists only after the attach sheet's task card has been clicked.
        val sheet = chat.createTaskDialogController!!
        // runCatching treats any exception from reading the dialog before it is built as "not
        // showing yet".
        idle { runCatching { sheet.dialog.isShowing }.getOrDefault(false) }
        sheet.binding.etTitle.text = "Fix the gate"
        // Sets the due date to 4 May 2030, 12:30, and setDueDate applies it to the sheet.
        sheet.dueTimeController!!.apply { dueCalendar.set(2030, Calendar.MAY, 4, 12, 30); setDueDate() }
        assertTrue(sheet.binding.btnSendTask.isEnabled)
        sheet.binding.btnSendTask.performClick()
        // The card row is appended after a delay, hence settle rather than idle.
        settle { chat.adapter!!.list.any { it.isActionMessage() } }

        val task = store.ams.single()
        assertEquals("Fix the gate" to "TASK", task.summary to task.type)
        assertTrue(task.dueDate!!.startsWith("2030-05-04"))
        // No assignee is picked in the sheet, yet the only task instance belongs to Bob, the other
        // member of the direct chat.
        assertEquals(listOf("Bob"), store.instances.map { it.assignee.name })
        assertCardShows(chat, "Fix the gate")
    }

    @Test
    fun aChecklistCreatedFromTheChatIsSentWithItsItemsAndShownAsACard() {
        val chat = openDirectChat()
        chat.binding.layoutSendMessage.ivAttach.performClick()
        chat.binding.llAttachActions.cvChecklist.performClick()
        val sheet = chat.createChecklistDialogController!!
        idle { runCatching { sheet.dialog.isShowing }.getOrDefault(false) }
        listOf("Oil", "Tyres").forEachIndexed { i, text ->
            settle { sheet.binding.rvItems.findViewHolderForAdapterPosition(i) != null }
            (sheet.binding.rvItems.findViewHolderForAdapterPosition(i) as ItemsAdapter.ViewHolder).binding.apply { etTitle.setText(text); ivAdd.performClick() }
        }
        sheet.binding.etTitle.text = "Service the van"
        // The other member of the direct chat is already selected as assignee without any tap on
        // the assign control.
        assertEquals(listOf("Bob"), sheet.assignController!!.selectedContactsForAssign.map { it.name })
        assertTrue(sheet.binding.btnSend.isEnabled)
        sheet.binding.btnSend.performClick()
        settle { chat.adapter!!.list.any { it.isActionMessage() } }

        val checklist = store.ams.single()
        assertEquals("Service the van" to "CHECKLIST", checklist.summary to checklist.type)
        assertEquals(listOf("Bob"), store.instances.map { it.assignee.name })
        assertEquals(listOf("Oil", "Tyres"), store.instances.single().items.map { it.summary })
        assertCardShows(chat, "Service the van")
    }

    /** Picks new files named [names] from the attach sheet's [source], as the system picker hands them back, into the preview. */
    private fun pick(chat: ChatDetailsFragment, source: Int, vararg names: String): Pair<FilePreviewFragment, List<File>> {
        // File i gets 2048 + i bytes, with byte n equal to n % (7 + i). For example, the first
        // file is 2048 bytes cycling 0 to 6, and the second is 2049 bytes cycling 0 to 7.
        val files = names.mapIndexed { i, name -> File(home.cacheDir, name).apply { writeBytes(ByteArray(2048 + i) { (it % (7 + i)).toByte() }) } }
        val uris = files.map { f -> Uri.parse("content://picker/${f.name}").also { shadowOf(home.contentResolver).registerInputStreamSupplier(it) { f.inputStream() } } }
        chat.binding.layoutSendMessage.ivAttach.performClick()
        chat.binding.llAttachActions.cvFile.performClick()
        // source is the id of an option view in the attach-file dialog, such as the gallery or
        // document entry.
        ShadowDialog.getLatestDialog().findViewById<View>(source).performClick()
        // A multi-item ClipData holds the first URI, and each further URI is added as an item, in
        // picking order.
        val picked = Intent().apply { clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } } }
        // Delivers RESULT_OK for the exact intent the activity started for a result, which is how
        // the chat receives the picked files.
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, picked)
        idle { top() is FilePreviewFragment }
        val preview = top() as FilePreviewFragment
        // The preview must list the files in picking order before anything is sent.
        assertEquals(names.toList(), preview.dataSource.toList().map { it.file!!.name })
        return preview to files
    }

    /** Picks files as [pick] does and sends them uncaptioned. */
    private fun send(chat: ChatDetailsFragment, source: Int, vararg names: String): List<File> {
        // Only the first shadow-started service is consumed by runUpload, so each call covers a
        // single send.
        val (preview, files) = pick(chat, source, *names)
        preview.binding.ivSend.performClick()
        runUpload()
        return files
    }

    @Test
    fun aCaptionedPhotoSentWithUncaptionedOnesShowsOnceInTheChat() {
        val chat = openDirectChat()
        // Registers Picker under the "picker" authority used in pick's URIs. It must be registered
        // before pick runs.
        Robolectric.setupContentProvider(Picker::class.java, "picker")
        val (preview, _) = pick(chat, R.id.ll_gallery, "site.jpg", "gate.jpg", "roof.jpg")
        // Moves the pager to the third file, roof.jpg, so only that photo gets a caption.
        preview.binding.vpData.currentItem = 2
        preview.binding.etMassage.setText("Roof")
        preview.binding.ivSend.performClick()
        // The file names the chat shows, less the time prefix the app gives them.
        val shown = { chat.adapter!!.list.flatMap { row -> row.getChatItemAdditionalInfo()?.let { i -> i.imageList.map { it.fileName } + listOfNotNull(i.image?.fileName) }.orEmpty().map { it?.substringAfter('_') } } }
        // Waits for at least three names, then the assertion requires exactly the three in picking
        // order. A captioned photo listed twice would make the list longer than three and fail.
        idle { shown().size >= 3 }
        assertEquals(listOf("site.jpg", "gate.jpg", "roof.jpg"), shown())
    }

    @Test
    fun filesSentWithoutCaptionsReachTheOtherMemberThroughTheirServerPaths() {
        // This is a var because the same chat is reopened later as Bob.
        var chat = openDirectChat()
        // Text rows enough that the files' bubbles reuse rows that showed them.
        repeat(6) { n -> chat.binding.layoutSendMessage.run { etMessage.setText("note $n"); ivSend.performClick() }; idle { channel.lastMessage?.message?.trim() == "note $n" } }
        Robolectric.setupContentProvider(Picker::class.java, "picker")
        val doc = send(chat, R.id.ll_document, "plan.txt").single()
        // Each message id is read right after its upload finishes, when it is the channel's last
        // message.
        val docMessage = channel.lastMessage!!.messageId
        val photos = send(chat, R.id.ll_gallery, "site.jpg", "gate.jpg")
        val photosMessage = channel.lastMessage!!.messageId
        // Byte contents are compared as sets, so the order in which the server stored the uploads
        // does not matter.
        assertEquals((listOf(doc) + photos).map { it.readBytes().toList() }.toSet(), store.files.map { it.bytes.toList() }.toSet())
        // Returns -1 when no row carries that message id.
        val row = { id: Long -> chat.adapter!!.list.indexOfFirst { it.messageId == id } }
        // Once uploaded, a row's uploading flag clears only after delayed processing, so settle
        // advances the clock until neither row reports it.
        settle { listOf(docMessage, photosMessage).none { chat.adapter!!.list[row(it)].isFileUploading() } }
        assertFalse(chat.adapter!!.list[row(docMessage)].isFileUploading() || chat.adapter!!.list[row(photosMessage)].isFileUploading())
        val more = send(chat, R.id.ll_gallery, "roof.jpg", "door.jpg")
        val moreMessage = channel.lastMessage!!.messageId
        // Scrolling first makes the RecyclerView bind the row. The view holder is null until it is
        // laid out.
        val bubble = { id: Long -> chat.binding.rvData.run { scrollToPosition(row(id)); findViewHolderForAdapterPosition(row(id))?.itemView } }
        // Only a visible photo grid counts, so a grid left over from a reused row does not match.
        val grid = { id: Long -> bubble(id)?.findViewById<RecyclerView>(R.id.rv_photo)?.takeIf { it.isShown } }
        // Reduces each photo URI in the grid's PhotoAdapter to its last path segment, the file
        // name, for comparison with the picked names.
        val shown = { id: Long -> (grid(id)?.adapter as PhotoAdapter?)?.list?.map { Uri.parse(it).lastPathSegment } }
        settle { shown(photosMessage) != null && shown(moreMessage) != null }
        // Each message's grid must show its own files in picking order.
        assertEquals(listOf(photos, more).map { f -> f.map { it.name } }, listOf(photosMessage, moreMessage).map(shown))
        // A long press on a photo replies to its message; the reply's bubble quotes it.
        grid(photosMessage)!!.getChildAt(0).findViewById<View>(R.id.iv_image).performLongClick()
        chat.binding.layoutSendMessage.run { etMessage.setText("nice"); ivSend.performClick() }
        idle { channel.lastMessage?.message?.trim() == "nice" }
        // Reads the reply-sender label from the newest message's bubble, or null while it is
        // hidden or unbound.
        val quote = { bubble(channel.lastMessage!!.messageId)?.findViewById<TextView>(R.id.tv_reply_sender)?.takeIf { it.isShown }?.text }
        settle { quote() != null }
        // Ann replies to her own photo message, so the sender is shown as "You".
        assertEquals("Reply to You", quote())

        // Switches preferences and Sendbird to Bob. reopen then rebuilds the chat from his side.
        ChatsTestSession.signInAs("+15551230002")
        chat = reopen()
        // Turns a file URI into its bytes, or null while the file does not exist yet.
        val local = { uri: String -> File(Uri.parse(uri).path!!).takeIf { it.exists() }?.readBytes()?.toList() }
        // Scrolls both rows into view so they are bound. It then waits until every local photo
        // path is non-empty and the document has a local URI.
        settle { bubble(docMessage); bubble(photosMessage); chat.adapter!!.list[row(photosMessage)].localFiles.all { it.isNotEmpty() } && chat.adapter!!.list[row(docMessage)].uriForFileLocal != null }
        assertEquals(doc.readBytes().toList(), local(chat.adapter!!.list[row(docMessage)].uriForFileLocal!!))
        // The photos come in the order their uploads finished.
        assertEquals(photos.map { it.readBytes().toList() }.toSet(), chat.adapter!!.list[row(photosMessage)].localFiles.map(local).toSet())
    }

    @Test
    fun theCameraChecksItsPermissionAndSendsThePhotoToTheChat() {
        // The permission is granted before the camera opens, so no system request is started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val chat = openDirectChat()
        chat.binding.layoutSendMessage.ivCamera.performClick()
        idle { top() is ChatCameraFragment }
        val camera = top() as ChatCameraFragment
        // With no photo taken, the send button starts disabled.
        assertFalse(camera.binding.ivSend.isEnabled)
        // The camera is the device: its saved photo stands in for a capture.
        val photo = File(home.externalCacheDir, "shot.jpg").apply { writeBytes(ByteArray(1500) { it.toByte() }) }
        // Places the photo in the fragment's private outputFile field by reflection, then asks the
        // fragment to recheck whether sending is allowed.
        ChatCameraFragment::class.java.getDeclaredField("outputFile").apply { isAccessible = true }.set(camera, photo)
        camera.checkSendButtonEnabled()
        camera.binding.etMassage.setText("Gate")
        camera.binding.ivSend.performClick()
        runUpload()
        // Exactly one file reached the server, and its bytes equal the photo.
        assertArrayEquals(photo.readBytes(), store.files.single().bytes)
        // The caption travels in the message data.
        assertTrue(channel.lastMessage!!.data.contains("Gate"))
    }

    @Test
    fun theCameraOffersTheAppSettingsWhenItsPermissionIsDeniedForGood() {
        val chat = openDirectChat()
        chat.binding.layoutSendMessage.ivCamera.performClick()
        idle { top() is ChatCameraFragment }
        // The system asks; the user denies and checks "don't ask again", after which no rationale is due.
        val started = { generateSequence { shadowOf(home).nextStartedActivity } }
        // nextStartedActivity removes each activity it returns, and the sequence ends at null. If
        // no DexterActivity was started, first() throws. Activities read here are gone by the
        // later check.
        val ask = started().first { it.component?.className == DexterActivity::class.java.name }
        // Feeds a CAMERA denial to the permission activity as if the user had refused it.
        Robolectric.buildActivity(DexterActivity::class.java, ask).setup().get()
            .onRequestPermissionsResult(42, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's message must be the app's camera_access_denied_text string.
        assertEquals(home.getString(R.string.camera_access_denied_text), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // One looper pass lets the positive button's handler start its activity.
        shadowOf(Looper.getMainLooper()).idle()
        // Only activities started after the Dexter one are still queued, and one of them must open
        // the app details settings.
        assertTrue(started().any { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS })
    }

    @Test
    fun theOtherMemberOpensTheSendFormDialogFromAShareCard() {
        // Only the fields are needed here. The returned chat is dropped, because the chat is
        // reopened as Bob.
        openDirectChat()
        val bob = store.accounts.first { it.name == "Bob" }.id
        // The "Audit" template is created in the single organization in the store, and its id is
        // what the share card refers to.
        val audit = runBlocking { get(TemplatesRepo::class.java).createTemplate(store.orgs.single().id, Template().apply { name = "Audit" }).first() }
        runBlocking {
            get(ActionMessageRepo::class.java).createActionMessage(CreateActionMessageRequest().apply {
                type = ActionMessageType.SHARE.toString()
                share = CreateActionMessageRequest.Share().apply { type = "form"; templateId = audit.id }
                // Bob is the assignee, so the card is shown to him.
                assignees?.employees?.add(bob)
            }).first()
        }
        ChatsTestSession.signInAs("+15551230002")
        val chat = reopen()
        val card = { chat.adapter!!.list.indexOfLast { it.isActionMessage() } }
        // Waits until a card row exists and is bound, so it can be clicked.
        settle { card() != -1 && chat.binding.rvData.findViewHolderForAdapterPosition(card()) != null }
        chat.binding.rvData.findViewHolderForAdapterPosition(card())!!.itemView.performClick()
        idle { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_name) != null }
        // The dialog opened from the card names the shared template.
        assertEquals("Audit", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun aVoiceMessageIsRecordedSentAndPlayedBack() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val chat = openDirectChat()
        val voice = chat.voiceMessageController!!
        val mic = chat.binding.layoutVoiceMessageMicro.ivMicro
        // The microphone's draggable view is set up after a delay, and touches before that are not
        // handled.
        settle { voice.draggableViewMicro != null }
        // Pressing the microphone starts a recording, and recFile is set from then on.
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertTrue(voice.isRecording)
        // The microphone is the device: its sound lands in the part file the recorder gave MediaRecorder.
        val recorded = voice.recFile!!
        // The recorder writes to recFile with a ".part" suffix. Writing 4000 bytes there acts as
        // recorded sound.
        File(recorded.path + ".part").writeBytes(ByteArray(4000) { (it / 3).toByte() })
        // Tells ShadowMediaPlayer the recorded file lasts 2000 ms, so it can be prepared for
        // playback.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(home, Uri.fromFile(recorded)), ShadowMediaPlayer.MediaInfo(2000, 0))
        // Keeps recording until more than 2 seconds have been counted.
        idle { voice.secRec > 2 }
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        idle { channel.lastMessage?.data?.contains("\"path\"") == true }
        // The single uploaded file must equal recFile's bytes, which shows the part file's content
        // ended up there.
        assertArrayEquals(recorded.readBytes(), store.files.single().bytes)
        // The duration sent in the message data is the seconds counter at release.
        assertTrue(channel.lastMessage!!.data.contains("\"duration\":${voice.secRec}"))

        val row = chat.adapter!!.list.indexOfLast { it.isVoiceMessage() }
        settle { chat.binding.rvData.findViewHolderForAdapterPosition(row) != null }
        chat.binding.rvData.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.iv_play).performClick()
        // Each voice row holds its own playback controller, and it must report playing after the
        // tap.
        val player = chat.adapter!!.list[row].playVoiceMessageController!!
        assertTrue(player.isPlaying())

        // Removed while it plays, the message stops, and leaving the chat afterwards stops nothing else.
        chat.binding.rvData.findViewHolderForAdapterPosition(row)!!.itemView.performLongClick()
        // Finds the views in the long-press popup whose text is the remove_message string. The
        // click goes to the parent of the first one.
        val remove = ArrayList<View>().also { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewsWithText(it, home.getString(R.string.remove_message), View.FIND_VIEWS_WITH_TEXT) }
        (remove.first().parent as View).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle { chat.adapter!!.list.none { it.isVoiceMessage() } }
        // Removing the row stops its controller.
        assertFalse(player.isPlaying())
        // Leaving the chat after the removal must not throw.
        chat.onClickBack()
    }

    @Test
    fun aTooShortVoiceRecordingIsDroppedAndTheNextOneIsSentAlone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val chat = openDirectChat()
        val voice = chat.voiceMessageController!!
        val mic = chat.binding.layoutVoiceMessageMicro.ivMicro
        settle { voice.draggableViewMicro != null }
        val record = { sound: ByteArray, until: () -> Boolean ->
            mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            File(voice.recFile!!.path + ".part").writeBytes(sound)
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(home, Uri.fromFile(voice.recFile)), ShadowMediaPlayer.MediaInfo(2000, 0))
            idle(until)
            mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        }
        // Released at once: too short to send.
        record(ByteArray(3000) { 1 }) { true }
        // Waits until the dropped first recording is no longer marked as sending before starting
        // the second.
        idle { !voice.isSending }
        val sound = ByteArray(4000) { (it / 3).toByte() }
        record(sound) { voice.secRec > 2 }
        idle { channel.lastMessage?.data?.contains("\"path\"") == true }
        // Exactly one file was uploaded, and it holds the second recording's sound. The first one
        // was never sent.
        assertArrayEquals(sound, store.files.single().bytes)
    }
}

/** The document picker's provider: a picked document's name, size and type (its bytes are registered with the resolver). */
class Picker : ContentProvider() {
    /**
     * Maps a URI to the file of the same name in the cache directory, which is where pick writes
     * its files.
     */
    private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)
    override fun onCreate() = true
    /**
     * Guesses the type from the name's extension, for example "site.jpg" gives image/jpeg. Names
     * it cannot place fall back to text/plain.
     */
    override fun getType(uri: Uri) = URLConnection.guessContentTypeFromName(uri.lastPathSegment) ?: "text/plain"
    /**
     * Returns one row holding each requested column it knows, with null for any other column. A
     * null projection throws at columns!!.
     */
    override fun query(uri: Uri, columns: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(columns).apply {
        addRow(columns!!.map { mapOf(OpenableColumns.DISPLAY_NAME to file(uri).name, OpenableColumns.SIZE to file(uri).length(), "mime_type" to getType(uri))[it] })
    }
    /**
     * Writes are not supported. Insert returns null, and delete and update report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}
