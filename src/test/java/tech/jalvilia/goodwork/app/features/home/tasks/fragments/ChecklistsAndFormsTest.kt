/*
 * Robolectric tests that drive the tasks tab of HomeActivity against the in-process BackendServer,
 * then read its `store` to check what the app saved. Each test first calls `send`, which signs up
 * an owner and a second member, posts action messages assigned to both, and opens the tasks tab.
 * `list`, `openRow` and `top` then move through the two task pages and the detail screens pushed
 * onto the tab's child fragment manager. Assertions compare on-screen text with per-assignee
 * instances from `inst`, always reading `store` inside `synchronized(BackendServer)`. The fields
 * `token`, `ann`, `bob` and `home` hold values only after `send` has run.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendServer
import backend.store
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts.FieldsViewController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChatDetailsFragment
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport.waitFor
import tech.jalvilia.goodwork.app.features.home.tasks.TasksFragment
import tech.jalvilia.goodwork.app.features.home.tasks.TasksParentFragment
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist.ChecklistDetailsFragment
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.FormDetailsFragment
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.tasks_details.BaseTaskDetailsFragment
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.tasks_details.ChecklistDetailsAllAssigneesFragment

@RunWith(RobolectricTestRunner::class)
class ChecklistsAndFormsTest {
    @Before
    fun start() = MoreTestSupport.start()

    @After
    fun stop() = BackendServer.stop()

    /**
     * API token of the owner, set by `send` and used by `upload` and by direct API calls.
     */
    private lateinit var token: String
    /**
     * Account ids of the owner and of the member who joined; every message in `send` is assigned
     * to both, and `inst` uses them to pick an instance.
     */
    private var ann = 0
    private var bob = 0
    private lateinit var home: HomeActivity
    /**
     * A getter, so each access asks the adapter again for the tasks tab; the cast fails if that
     * tab's fragment is not a TasksParentFragment.
     */
    private val tab get() = home.adapter.getFragment(HomeActivity.TAB_TASKS) as TasksParentFragment
    /**
     * The first child of the tab stays the TasksFragment while detail screens are stacked above
     * it, so this still resolves when a detail screen is on top.
     */
    private val tasks get() = tab.childFragmentManager.fragments.first() as TasksFragment

    /** Ann (owner) and Bob in Acme; Ann sends the action messages [bodies] gives to both and opens the tasks tab. */
    private fun send(bodies: () -> List<Map<String, Any?>>) {
        // `signUp` returns a JSON object whose "account" member supplies the owner's token and id.
        val w = MoreTestSupport.signUp("+15557770001", "Acme", "+15557770002")
        token = w["account"].asJsonObject["api_token"].asString
        ann = w["account"].asJsonObject["id"].asInt
        bob = MoreTestSupport.join("+15557770002")
        // The map `+` replaces any "assignees" key already in a body, so every posted message goes
        // to both accounts whatever the body says.
        bodies().forEach { MoreTestSupport.call("POST", "api/action-messages", token, it + ("assignees" to mapOf("employees" to listOf(ann, bob)))) }
        // `setup()` takes the activity through create, start and resume before the tab is
        // switched.
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.vpData.currentItem = HomeActivity.TAB_TASKS
        waitFor { tab.childFragmentManager.fragments.firstOrNull() as? TasksFragment }
        // Home's first load of both lists ends before a test pulls, or both answers would fill the list.
        waitFor { runCatching { listOf(tasks.getMyTaskFragment(), tasks.getOtherTaskFragment()) }.getOrNull()
            ?.all { it.isResumed && it.view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.isRefreshing == false } }
    }

    /**
     * Posts three bytes labelled image/png as the multipart part "files[]" with the owner's token,
     * and returns the id of the first object in the JSON array reply; the call blocks, and `use`
     * closes the response.
     */
    private fun upload(name: String): Int = OkHttpClient().newCall(Request.Builder().url(BackendServer.baseUrl + "api/action-messages/files")
        .header("Authorization", "Bearer $token").post(MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("files[]", name, byteArrayOf(1, 2, 3).toRequestBody("image/png".toMediaType())).build()).build())
        .execute().use { com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonArray[0].asJsonObject["id"].asInt }

    /** Pulls the list of the tasks page [page] (0 mine, 1 sent) to refresh if [reload] and waits for its rows. */
    private fun list(page: Int, rows: Int, reload: Boolean = true): android.view.ViewGroup {
        // The page is switched before its fragment is looked up, so the fragment's view exists
        // when it is read.
        tasks.binding.vpData.currentItem = page
        val f = if (page == 0) tasks.getMyTaskFragment() else tasks.getOtherTaskFragment()
        val swipe = f.view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        // Reads SwipeRefreshLayout's private `mListener` by reflection and calls `onRefresh` on
        // it, starting the same reload a pull gesture would without any touch events.
        if (reload) (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Waits until the RecyclerView has exactly `rows` child views and refreshing has stopped;
        // `childCount` counts only laid-out rows, so `rows` must fit on screen, and `rows` 0 waits
        // for an empty list.
        return waitFor { f.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_data)?.takeIf { it.childCount == rows && !swipe.isRefreshing } }
    }

    /**
     * Returns the `tv_summary` text of each row in list order, e.g. listOf("Audit", "Opening") for
     * two rows.
     */
    private fun summaries(page: Int, rows: Int, reload: Boolean = true) = list(page, rows, reload).let { rv -> (0 until rows).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_summary).text.toString() } }

    /**
     * Reloads the page, waits for `rows` rows, then clicks the `cl_main` view of row `index` to
     * open its detail screen.
     */
    private fun openRow(page: Int, rows: Int, index: Int) = list(page, rows).getChildAt(index).findViewById<View>(R.id.cl_main).performClick()

    /**
     * Waits until the last fragment in the tab's child manager is an F that is resumed and passes
     * `ready`; `reified` is what lets the `as? F` check run at runtime.
     */
    private inline fun <reified F : Fragment> top(crossinline ready: (F) -> Boolean = { true }): F =
        waitFor { (tab.childFragmentManager.fragments.last() as? F)?.takeIf { it.isResumed && ready(it) } }

    /**
     * `single` throws when no instance or more than one matches, so each test keeps every pair of
     * assignee and parent summary unique.
     */
    private fun inst(account: Int, summary: String) = synchronized(BackendServer) { store.instances.single { it.assignee.id == account && it.parent.summary == summary } }

    /**
     * Clicks the positive button of the newest dialog; the cast fails if that dialog is not an
     * AlertDialog.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun checklistItemsAreTickedPerAssigneeWithItemOptions() {
        // In "separated" mode each assignee gets a separate instance; the second item carries an
        // image uploaded before the message is posted.
        send { listOf(mapOf("type" to "CHECKLIST", "summary" to "Opening", "teamwork_mode" to "separated",
            "items" to listOf(mapOf("summary" to "Lights"), mapOf("summary" to "Doors", "image_id" to upload("door.png"))))) }
        openRow(0, 1, 0)
        // Reads the row views again on each call, so the list always reflects the current binding
        // after a tick makes the adapter redraw.
        val rows = { c: ChecklistDetailsFragment -> c.binding.rvItems.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } } }
        val box = { c: ChecklistDetailsFragment, i: Int -> rows(c)[i].findViewById<CheckBox>(R.id.cb_agree) }
        val screen = top<ChecklistDetailsFragment> { rows(it).size == 2 }
        assertEquals(listOf("Lights", "Doors"), rows(screen).map { it.findViewById<TextView>(R.id.tv_name).text.toString() })
        // Completion of each item in the owner's instance as the server stores it.
        val done = { inst(ann, "Opening").items.map { it.completedAt != null } }
        // Each pair is the box to tap and the state expected after the tap: tap 0 gives [true,
        // false], tapping 0 again clears it to [false, false], tapping 0 once more gives [true,
        // false], and tapping 1 gives [true, true]. Each step waits until the server, the screen's
        // model and a two-row list all agree.
        for ((i, want) in listOf(0 to listOf(true, false), 0 to listOf(false, false), 0 to listOf(true, false), 1 to listOf(true, true))) {
            box(screen, i).performClick()
            waitFor { done() == want && screen.checklist!!.items!!.map { it.isCompleted } == want && rows(screen).size == 2 }
        }
        assertEquals("Completed", screen.binding.tvStatus.text.toString())
        // The member's instance stays unticked, showing that ticks apply to one assignee only.
        assertEquals(listOf(false, false), inst(bob, "Opening").items.map { it.completedAt != null })
        // Tapping the item image opens a dialog whose delete entry clears the item's image id on
        // the server.
        rows(screen)[1].findViewById<View>(R.id.iv_image).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_delete).performClick()
        waitFor { inst(ann, "Opening").items[1].imageId == null }
        home.onBackPressed()
        // Row 0 of the sent page opens the sender's view, which has one row per assignee.
        openRow(1, 1, 0)
        val people = top<BaseTaskDetailsFragment> { it.binding.rvAssignee.childCount == 2 }.binding.rvAssignee
        val statuses = (0 until 2).map { people.getChildAt(it).findViewById<TextView>(R.id.tv_status).text.toString() }
        // Only the owner ticked every item, so only the first assignee row shows a status.
        assertEquals(listOf("Completed", ""), statuses)
        top<BaseTaskDetailsFragment>().binding.btnChangeEveryone.performClick()
        // The all-assignees screen names the first assignee followed by "and 1 more" for the
        // second.
        assertEquals("Olga Owner and 1 more", top<ChecklistDetailsAllAssigneesFragment>().binding.tvActionMessageAssignee.text.toString())
    }

    @Test
    fun formIsFilledInRequiredFieldFirstAndAnswersOfAllAssigneesShow() {
        // Builds a field that the recipient may edit; keys in `more` are added to the map or
        // replace the default ones.
        val field = { slug: String, type: String, more: Map<String, Any> -> mapOf("slug" to slug, "type" to type, "title" to slug, "recipient_editable" to true) + more }
        send { listOf(mapOf("type" to "FORM", "summary" to "Audit", "template" to mapOf("name" to "Audit", "scheme" to mapOf("fields" to listOf(
            field("who", "short_text", mapOf("recipient_required" to true)), field("safe", "checkbox", mapOf()),
            field("risks", "multiple_choice", mapOf("options" to listOf("Fire", "Water")))))))) }
        // The member's own token, so the next request is made as the member.
        val bobToken = synchronized(BackendServer) { store.accounts.single { it.id == bob }.token }
        // The member answers "who" through the API before the owner opens the form, so the
        // sender's view later has two different answers to show.
        MoreTestSupport.call("PATCH", "api/action-messages/forms/${inst(bob, "Audit").id}", bobToken, mapOf("values" to listOf(mapOf("slug" to "who", "value" to "Bob B"))))
        openRow(0, 1, 0)
        val form = top<FormDetailsFragment> { it.binding.llFields.childCount == 3 }.binding
        // Save stays disabled while the required "who" field is empty and turns on once text is
        // typed.
        assertEquals(false, form.btnSave.isEnabled)
        form.llFields.getChildAt(0).findViewById<android.widget.EditText>(R.id.et_text).setText("Ann A")
        assertEquals(true, form.btnSave.isEnabled)
        form.llFields.getChildAt(1).findViewById<CheckBox>(R.id.cb_checked).performClick()
        // Waits for the option list of the third field to bind; child 1 is the second option,
        // "Water".
        waitFor { form.llFields.getChildAt(2).findViewById<android.view.ViewGroup>(R.id.rv_data).getChildAt(1) }.findViewById<CheckBox>(R.id.cb_option).performClick()
        form.btnSave.performClick()
        // A successful save pops the form and leaves TasksFragment on top.
        waitFor { tab.childFragmentManager.fragments.last() is TasksFragment }
        assertEquals(3, tasks.getMyTaskFragment().adapterMyTasks!!.list.single().values?.size)
        // Sorting makes the map's string form stable; the values are JSON elements, so text
        // appears quoted and the chosen options appear as an array.
        assertEquals("{risks=[\"Water\"], safe=true, who=\"Ann A\"}", inst(ann, "Audit").values.toSortedMap().toString())
        // For each assignee row on the sent page, opens that assignee's form and checks the first
        // field shows their answer; the two back presses pop the form and then the details screen.
        for ((row, answer) in listOf(0 to "Ann A", 1 to "Bob B")) {
            openRow(1, 1, 0)
            top<BaseTaskDetailsFragment> { it.binding.rvAssignee.childCount == 2 }.binding.rvAssignee.getChildAt(row).performClick()
            val shown = top<FormDetailsFragment> { it.binding.llFields.childCount == 3 }.binding.llFields.getChildAt(0).findViewById<TextView>(R.id.et_text).text.toString()
            assertEquals(answer, shown)
            home.onBackPressed(); home.onBackPressed()
        }
    }

    @Test
    fun formSentFromTheTasksTabReachesTheListsAndOpensWithItsFieldsForItsRecipient() {
        // Posts a template in "recipients" mode with one field that both sender and recipient may
        // edit, and returns an empty list, so `send` creates no action message itself.
        send { MoreTestSupport.call("POST", "api/organizations/${synchronized(BackendServer) { store.accounts.single { it.id == ann }.orgId }}/templates", token,
            mapOf("name" to "Audit", "scheme" to mapOf("settings" to mapOf("recipients" to mapOf("mode" to "recipients")),
                "fields" to listOf(mapOf("type" to "short_text", "title" to "Inspector", "sender_editable" to true, "recipient_editable" to true))))); listOf() }
        // The add button, then the form action, then the first template in the picker dialog open
        // the send-form dialog.
        tasks.binding.ivAdd.performClick()
        tasks.binding.llAttachActions.cvForm.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<android.view.ViewGroup>(R.id.rv_data)?.getChildAt(0) }.performClick()
        // Waits until the dialog has loaded the chosen template, so its fields exist.
        val dialog = waitFor { tasks.sendFormDialog?.takeIf { it.template != null } }.binding
        dialog.layoutAssignToButton.clickAssignTo.performClick()
        // Both contacts are tapped to select them, then assigned.
        val people = waitFor { dialog.layoutAssign.rvContacts.takeIf { it.childCount == 2 } }
        (0 until 2).forEach { people.getChildAt(it).performClick() }
        dialog.layoutAssign.btnAssign.performClick()
        // The sender fills the field before submitting; the recipient's screen must later show
        // this value.
        dialog.llFields.getChildAt(0).findViewById<android.widget.EditText>(R.id.et_text).setText("Olga")
        dialog.btnSubmit.performClick()
        // The lists are not pulled to refresh, so both rows must arrive through the app's own
        // update after submit.
        assertEquals(listOf("Audit"), summaries(1, 1, false))
        assertEquals(listOf("Audit"), summaries(0, 1, false))
        // One FORM instance exists for each of the two chosen assignees.
        assertEquals(setOf(ann, bob), synchronized(BackendServer) { store.instances.filter { it.parent.type == "FORM" }.map { it.assignee.id }.toSet() })
        openRow(0, 1, 0)
        val form = top<FormDetailsFragment> { it.binding.llFields.childCount == 1 }.binding
        val text = form.llFields.getChildAt(0).findViewById<android.widget.EditText>(R.id.et_text)
        // The recipient sees the field title together with the sender's value.
        assertEquals("Inspector" to "Olga", form.llFields.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.toString() to text.text.toString())
        text.setText("Ann A")
        form.btnSave.performClick()
        // The server stores this field under the slug "field_1".
        waitFor { inst(ann, "Audit").values["field_1"]?.asString == "Ann A" }
    }

    @Test
    fun formWithAFileAndASignatureIsSavedReopenedWithBothAnswersAndLeft() {
        val field = { slug: String, type: String -> mapOf("slug" to slug, "type" to type, "title" to slug, "recipient_editable" to true) }
        send { listOf(mapOf("type" to "FORM", "summary" to "Damage", "template" to mapOf("name" to "Damage",
            "scheme" to mapOf("fields" to listOf(field("photo", "file_attachment"), field("sign", "signature")))))) }
        // Opens the only row on the own page and waits for both fields to render.
        val open = { openRow(0, 1, 0); top<FormDetailsFragment> { it.binding.llFields.childCount == 2 }.binding.llFields }
        // The form is opened and left once before the pass that fills it in.
        open()
        home.onBackPressed()
        var fields = open()
        // A three-byte file in the cache stands for the picked photo.
        val photo = File(home.cacheDir, "dent.png").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        // Tapping the attachment title starts an activity for a result; the test replies to that
        // intent with the file's URI, as a picker would.
        fields.getChildAt(0).findViewById<View>(R.id.ll_attachment_title).performClick()
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val sign = fields.getChildAt(1)
        sign.findViewById<View>(R.id.ll_add_signature).performClick()
        // Waits until the pad is laid out with a height, so the touch points land inside it.
        val pad = waitFor { sign.findViewById<View>(R.id.signature_pad).takeIf { it.height > 0 } }
        // One stroke: index 0 is DOWN at time 0 and x 10, index 1 is MOVE at 20 ms and x 50, index
        // 2 is UP at 40 ms and x 90, all at y 20.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, a -> pad.dispatchTouchEvent(MotionEvent.obtain(0, i * 20L, a, 10f + 40 * i, 20f, 0)) }
        sign.findViewById<View>(R.id.btn_save).performClick()
        top<FormDetailsFragment>().binding.btnSave.performClick()
        waitFor { tab.childFragmentManager.fragments.last() is TasksFragment }
        val values = inst(ann, "Damage").values
        // The photo field's value is an array holding one file id, and that stored file has the
        // picked bytes.
        assertArrayEquals(photo.readBytes(), synchronized(BackendServer) { store.files.single { it.id == values["photo"]!!.asJsonArray.single().asInt }.bytes })
        // The signature field's value is a single file id that exists in the store.
        assertEquals(true, synchronized(BackendServer) { store.files.any { it.id == values["sign"]!!.asInt } })
        fields = open()
        // After reopening, the saved signature shows as an image more than one pixel wide, and the
        // attachment list shows one file.
        waitFor { fields.getChildAt(1).findViewById<ImageView>(R.id.iv_signature).takeIf { it.isShown && (it.drawable?.intrinsicWidth ?: 0) > 1 } }
        waitFor { fields.getChildAt(0).findViewById<RecyclerView>(R.id.rv_attachments).takeIf { it.isShown && it.childCount == 1 } }
        home.onBackPressed()
        waitFor { tab.childFragmentManager.fragments.last() is TasksFragment }
    }

    @Test
    fun formIsDeletedFromItsOwnScreen() {
        // A template with no scheme, so the form has no fields.
        send { listOf(mapOf("type" to "FORM", "summary" to "Audit", "template" to mapOf("name" to "Audit"))) }
        openRow(0, 1, 0)
        // Waits until the form has loaded before deleting.
        top<FormDetailsFragment> { it.form != null }.binding.tvDeleteTask.performClick()
        confirm()
        waitFor { tab.childFragmentManager.fragments.last() is TasksFragment }
        assertEquals(listOf<String>(), summaries(0, 0, false))
        // Deleting from the recipient's own screen removes only the owner's instance, so the
        // member's instance remains.
        assertEquals(listOf(bob), synchronized(BackendServer) { store.instances.map { it.assignee.id } })
    }

    @Test
    fun senderChatsAboutAMembersFormAndAssignsItToHerself() {
        send { listOf(mapOf("type" to "FORM", "summary" to "Audit", "template" to mapOf("name" to "Audit"))) }
        // The sent page's row opens the sender's view; assignee row 1 opens the member's form.
        openRow(1, 1, 0)
        top<BaseTaskDetailsFragment> { it.binding.rvAssignee.childCount == 2 }.binding.rvAssignee.getChildAt(1).performClick()
        val form = top<FormDetailsFragment> { it.form != null }.binding
        form.ivMessage.performClick()
        // The message icon opens a chat whose group channel members are exactly the two account
        // ids, as strings.
        assertEquals(setOf("$ann", "$bob"), top<ChatDetailsFragment> { it.chatMessagesController?.groupChannel != null }
            .chatMessagesController!!.groupChannel!!.members.map { it.userId }.toSet())
        home.onBackPressed()
        // The direction info opens a popup window; the view with the "assign to me" text is found
        // there, and its parent is clicked.
        form.tvActionMessageDirectionInfo.performClick()
        val found = ArrayList<View>()
        shadowOf(home.application).latestPopupWindow.contentView.findViewsWithText(found, home.getString(R.string.assign_to_me), View.FIND_VIEWS_WITH_TEXT)
        (found.first().parent as View).performClick()
        // Afterwards every instance is assigned to the owner.
        waitFor { synchronized(BackendServer) { store.instances.all { it.assignee.id == ann } } }
    }

    @Test
    fun checklistEditedAndDeletedAndFormDeletedForEveryoneShowInTasksLists() {
        send { listOf(mapOf("type" to "CHECKLIST", "summary" to "Opening", "items" to listOf(mapOf("summary" to "Lights"))),
            mapOf("type" to "FORM", "summary" to "Audit", "template" to mapOf("name" to "Audit"))) }
        // Rows appear as "Audit" then "Opening", so row index 1 on the own page is the checklist.
        assertEquals(listOf("Audit", "Opening"), summaries(0, 2))
        openRow(0, 2, 1)
        // The summary is edited in place: tap it, type the new text, then confirm.
        top<ChecklistDetailsFragment> { it.checklist != null }.binding.apply {
            tvSummary.performClick()
            etSummary.editText.setText("Closing")
            ivDoneSummary.performClick()
        }
        waitFor { synchronized(BackendServer) { store.instances.any { it.summary == "Closing" } } }
        home.onBackPressed()
        // Without a pull the list already shows the new summary after going back.
        assertEquals(listOf("Audit", "Closing"), summaries(0, 2, false))
        openRow(0, 2, 1)
        top<ChecklistDetailsFragment> { it.checklist != null }.binding.tvDeleteTask.performClick()
        confirm()
        waitFor { tab.childFragmentManager.fragments.last() is TasksFragment }
        assertEquals(listOf("Audit"), summaries(0, 1, false))
        // On the sent page the form is row 0 of two; deleting it there removes it for every
        // assignee.
        openRow(1, 2, 0)
        top<BaseTaskDetailsFragment> { it.binding.rvAssignee.childCount == 2 }.binding.tvDeleteTask.performClick()
        confirm()
        waitFor { tab.childFragmentManager.fragments.last() is TasksFragment }
        // The sent page keeps the checklist under the summary it was sent with, because the rename
        // and delete above acted on the owner's instance.
        assertEquals(listOf("Opening"), summaries(1, 1, false))
        // A pulled reload of the own page is empty, since the form is gone for everyone and the
        // checklist was deleted.
        assertEquals(listOf<String>(), summaries(0, 0))
    }

    /** A file field holding a file of the server, downloaded on opening, and a new one saves both. */
    @Test
    fun formFileFieldSavedWithAnEarlierAndANewFileKeepsBoth() {
        send { listOf(mapOf("type" to "FORM", "summary" to "Damage", "template" to mapOf("name" to "Damage", "scheme" to mapOf("fields" to listOf(
            mapOf("slug" to "photo", "type" to "file_attachment", "title" to "photo", "recipient_editable" to true, "max_files_count" to 2)))))) }
        // A file is uploaded and set as the field's value before opening, so the form opens with
        // one server file.
        val old = upload("dent.png")
        MoreTestSupport.call("PATCH", "api/action-messages/forms/${inst(ann, "Damage").id}", token, mapOf("values" to listOf(mapOf("slug" to "photo", "value" to listOf(old))), "add_files" to listOf(old)))
        openRow(0, 1, 0)
        val form = top<FormDetailsFragment> { it.binding.llFields.childCount == 1 }
        val field = form.binding.llFields.getChildAt(0)
        // Reads the private `fieldsViewController` by reflection to reach the per-slug file lists.
        val files = (FormDetailsFragment::class.java.getDeclaredField("fieldsViewController").apply { isAccessible = true }.get(form) as FieldsViewController).dataSourceListForFiles
        // Waits until the one earlier file has been downloaded, which is when its entry gets a
        // `file`.
        waitFor { files["photo"]?.takeIf { it.size() == 1 && it[0].file != null } }
        val photo = File(home.cacheDir, "scratch.png").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        field.findViewById<View>(R.id.ll_attachment_title).performClick()
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        top<FormDetailsFragment>().binding.btnSave.performClick()
        waitFor { tab.childFragmentManager.fragments.last() is TasksFragment }
        // The saved array keeps the earlier id first, and the new upload follows at index 1.
        val ids = inst(ann, "Damage").values["photo"]!!.asJsonArray.map { it.asInt }
        assertEquals(old, ids.first())
        assertArrayEquals(photo.readBytes(), synchronized(BackendServer) { store.files.single { it.id == ids[1] }.bytes })
    }
}
