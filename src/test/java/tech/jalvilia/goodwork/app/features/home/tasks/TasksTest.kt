/*
 * Exercises the tasks tab of Home: filtering and paging my tasks, assignee progress on others'
 * tasks, details edits, creating a task with an attachment, and recovery after failed loads. Each
 * test starts from ann's organization with bob invited and joined. Tasks are created through the
 * API with call, and Home is then opened with tasksTab. filter opens the filter dialog, applies a
 * setting or clears it, then saves, which reloads the lists. Store reads happen under the
 * BackendServer monitor.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendServer
import backend.JOINED
import backend.store
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.features.home.chats.camera.ChatCameraFragment
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport.call
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport.waitFor
import tech.jalvilia.goodwork.app.features.home.people.PeopleKit.Companion.withText
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.tasks_details.BaseTaskDetailsFragment
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.tasks_details.TaskDetailsFragment
import tech.jalvilia.goodwork.app.features.home.tasks.parts.TasksFilterDialog

@RunWith(RobolectricTestRunner::class)
class TasksTest {
    private val annPhone = "+15557000001"
    private val bobPhone = "+15557000002"
    /**
     * Account ids of the owner and the member, set in start before each test.
     */
    private var ann = 0
    private var bob = 0
    /**
     * Built by tasksTab and destroyed in stop; every test calls tasksTab, since stop would throw
     * on an unset lateinit.
     */
    private lateinit var home: ActivityController<HomeActivity>

    @Before
    fun start() {
        MoreTestSupport.start()
        // The owner's account id is read from the sign-up answer; bob's id is what join returns.
        ann = MoreTestSupport.signUp(annPhone, "Acme", bobPhone).getAsJsonObject("account").get("id").asInt
        bob = MoreTestSupport.join(bobPhone)
    }

    @After
    fun stop() {
        home.destroy()
        BackendServer.stop()
    }

    /**
     * Looks up the account's API token in the store, so calls can be made as that user.
     */
    private fun token(id: Int) = synchronized(BackendServer) { store.accounts.first { it.id == id }.token }

    /**
     * Posts a TASK with the given summary, an optional due date and the employee ids as assignees,
     * and returns the answer's data object. For example, task(bob, "Task 1", ann) is created by
     * bob and assigned to ann.
     */
    private fun task(by: Int, summary: String, vararg to: Int, due: String? = null) =
        call("POST", "api/action-messages", token(by), mapOf("type" to "TASK", "summary" to summary, "due_date" to due,
            "assignees" to mapOf("employees" to to.toList()))).asJsonObject["data"].asJsonObject

    /**
     * Opens Home on TAB_TASKS without a page animation, then waits for the TasksFragment child of
     * the tab's TasksParentFragment.
     */
    private fun tasksTab(): TasksFragment {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home.get().binding.vpData.setCurrentItem(HomeActivity.TAB_TASKS, false)
        val parent = home.get().adapter.getFragment(HomeActivity.TAB_TASKS) as TasksParentFragment
        val tab = waitFor { parent.childFragmentManager.fragments.firstOrNull() as? TasksFragment }
        // Home's first load of both lists ends before a test filters, or both answers would fill the list.
        waitFor { runCatching { listOf(tab.getMyTaskFragment(), tab.getOtherTaskFragment()) }.getOrNull()
            ?.all { it.isResumed && it.view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.isRefreshing == false } }
        return tab
    }

    /** The lists load when the filter dialog is saved; cleared, it shows everything. */
    private fun filter(tab: TasksFragment, set: () -> Unit = { TasksFilterDialog.binding.btnClear.performClick() }) {
        tab.binding.flFilter.performClick()
        set()
        TasksFilterDialog.binding.btnSave.performClick()
    }

    /**
     * Finds the attached row that shows text, then clicks its cl_main view when it has one and the
     * row itself otherwise.
     */
    private fun clickRow(rv: RecyclerView, text: String) = (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.withText(text) != null }
        .let { it.findViewById<View>(R.id.cl_main) ?: it }.performClick()

    @Test
    fun myTasksAreFilteredPagedShowTheirStatusAndAreMarkedRead() {
        (1..21).forEach { task(bob, "Task $it", ann, due = if (it == 21) "2020-01-01 10:00:00" else null) }
        // Task 20 is completed by ann through the API before Home opens, so its state comes from
        // the first load.
        val done = synchronized(BackendServer) { store.instances.first { it.summary == "Task 20" }.id }
        call("PATCH", "api/action-messages/tasks/$done", token(ann), mapOf("is_completed" to true))
        val tab = tasksTab()
        val my = tab.getMyTaskFragment()
        // The first page holds 20 of the 21 tasks.
        waitFor { my.adapterMyTasks!!.list.size == 20 }
        val sv = my.binding.scrollView
        // Scrolls the content's bottom edge to the scroll view's bottom, which is what asks for
        // the next page.
        sv.scrollTo(0, sv.getChildAt(0).bottom - sv.height)
        // Robolectric's window has no valid surface, so ViewRootImpl.draw stops before it sends the frame's scroll notice: sent here as it would.
        ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }.invoke(sv.viewTreeObserver)
        // The second page brings task 21.
        waitFor { my.adapterMyTasks!!.list.size == 21 }
        filter(tab) {
            with(TasksFilterDialog.binding) {
                // Opens the status picker, checks Completed and saves. The title label must then
                // read Completed before the filter is saved.
                layoutTaskStatusTitle.root.performClick()
                layoutTaskStatus.rbCompleted.isChecked = true
                layoutTaskStatus.btnSave.performClick()
                assertEquals("Completed", layoutTaskStatusTitle.tvStatus.text.toString())
            }
        }
        // Only the completed Task 20 is left.
        waitFor { my.adapterMyTasks!!.list.map { it.summary } == listOf("Task 20") }

        filter(tab)
        waitFor { my.adapterMyTasks!!.list.size == 20 }
        // Cleared again, the first three rows are expected to be overdue, completed and
        // incomplete, in that order; Task 21 is the only one with a past due date.
        assertEquals(listOf("overdue", "completed", "incomplete"), my.adapterMyTasks!!.list.take(3).map { it.status })
        // Once shown, Task 21 must become read on the backend.
        waitFor { synchronized(BackendServer) { store.instances.first { it.summary == "Task 21" }.isRead } }
    }

    @Test
    fun othersTasksShowAssigneesProgress() {
        // Paint goes to ann and bob, and Fix door goes to bob only; below, bob completes only his
        // own Paint instance.
        val paint = task(ann, "Paint", ann, bob)
        task(ann, "Fix door", bob)
        val bobs = synchronized(BackendServer) { store.instances.first { it.summary == "Paint" && it.assignee.id == bob }.id }
        call("PATCH", "api/action-messages/tasks/$bobs", token(bob), mapOf("is_completed" to true))
        val tab = tasksTab()
        // Page 1 of the tab's pager holds others' tasks, here the ones ann created.
        tab.binding.vpData.setCurrentItem(1, false)
        val others = tab.getOtherTaskFragment()
        filter(tab)
        waitFor { others.adapter!!.list.size == 2 }
        assertEquals(listOf("Fix door", "Paint"), others.adapter!!.list.map { it.summary })
        val row = (0 until others.binding.rvData.childCount).map { others.binding.rvData.getChildAt(it) }.first { it.withText("Paint") != null }
        // With one of the two assignees done, Paint reads pending, and its id matches the one the
        // API returned.
        assertEquals("pending" to paint["id"].asInt, others.adapter!!.list[1].status to others.adapter!!.list[1].id)
        // The row's direction line names both assignees, separated by a comma.
        assertEquals("Olga Owner, Member $bobPhone", row.findViewById<android.widget.TextView>(R.id.tv_action_message_direction_info).text.toString())
    }

    @Test
    fun aTaskToMembersWhoJoinedSinceHomeOpenedListsAndOpens() {
        // Home opens before the newcomers exist, so the app has not loaded them.
        val tab = tasksTab()
        val phones = listOf("+15557000003", "+15557000004", "+15557000005")
        val org = synchronized(BackendServer) { store.accounts.first { it.id == ann }.orgId }
        call("POST", "api/organizations/$org/invitations", token(ann), mapOf("contacts" to phones.map { mapOf("phone" to it, "name" to "New $it") }))
        // Marks the invited accounts JOINED in the store and collects their ids as assignees.
        val newcomers = synchronized(BackendServer) { store.accounts.filter { it.phone in phones }.onEach { it.statusId = JOINED }.map { it.id } }
        task(ann, "Paint", *newcomers.toIntArray())
        tab.binding.vpData.setCurrentItem(1, false)
        val others = tab.getOtherTaskFragment()
        filter(tab)
        waitFor { others.adapter!!.list.size == 1 }
        val row = others.binding.rvData.getChildAt(0)
        // Assignees unknown to the app leave the direction line empty, and the details' assignee
        // line is empty too.
        assertEquals("", row.findViewById<android.widget.TextView>(R.id.tv_action_message_direction_info).text.toString())
        clickRow(others.binding.rvData, "Paint")
        val parent = home.get().adapter.getFragment(HomeActivity.TAB_TASKS)
        val details = waitFor { parent.childFragmentManager.fragments.last() as? BaseTaskDetailsFragment }
        assertEquals("", details.binding.tvActionMessageAssignee.text.toString())
    }

    @Test
    fun taskDetailsReassignCompleteAndDelete() {
        task(ann, "Fix door", bob)
        val tab = tasksTab()
        tab.binding.vpData.setCurrentItem(1, false)
        val others = tab.getOtherTaskFragment()
        filter(tab)
        waitFor { others.adapter!!.list.size == 1 }
        clickRow(others.binding.rvData, "Fix door")
        val parent = home.get().adapter.getFragment(HomeActivity.TAB_TASKS)
        // Waits until the details fragment is on top and has its task loaded.
        val details = waitFor { (parent.childFragmentManager.fragments.last() as? TaskDetailsFragment)?.takeIf { it.task != null } }
        details.binding.layoutAssignToButton.clickAssignTo.performClick()
        // The assign list offers two contacts, the owner and the member.
        waitFor { details.binding.layoutAssign.rvContacts.childCount == 2 }
        clickRow(details.binding.layoutAssign.rvContacts, "Olga Owner")
        // Reassigning to the owner moves the task into my tasks, which the next wait checks.
        details.binding.layoutAssign.btnAssign.performClick()
        val mine = { tab.getMyTaskFragment().adapterMyTasks!!.list }
        waitFor { mine().singleOrNull()?.summary == "Fix door" }
        details.binding.tvSummary.performClick()
        details.binding.etSummary.editText.setText("Fix gate")
        // Edits the summary: tap the label, type, then confirm with the done icon.
        details.binding.ivDoneSummary.performClick()
        waitFor { mine().single().summary == "Fix gate" }
        details.binding.btnDone.performClick()
        // Completion must reach both the store and my list.
        waitFor { synchronized(BackendServer) { store.instances.single().isCompleted } && mine().single().isCompleted == true }
        details.binding.tvDeleteTask.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // After the delete is confirmed, the store is empty, the details are popped back to
        // TasksFragment and my list is empty.
        waitFor { synchronized(BackendServer) { store.instances.isEmpty() } && parent.childFragmentManager.fragments.last() is TasksFragment && mine().isEmpty() }
    }

    @Test
    fun createsATaskFromTheTasksTab() {
        val tab = tasksTab()
        // Add opens the attach actions, and the task card opens the create dialog.
        tab.binding.ivAdd.performClick()
        tab.binding.llAttachActions.cvTask.performClick()
        val dialog = tab.createTaskDialogController!!
        val b = dialog.binding
        b.etTitle.editText.setText("Order paint")
        b.layoutAssignToButton.clickAssignTo.performClick()
        waitFor { b.layoutAssign.rvContacts.childCount == 2 }
        clickRow(b.layoutAssign.rvContacts, "Member $bobPhone")
        b.layoutAssign.btnAssign.performClick()
        b.layoutTaskDueTime.llDeadlineTitle.performClick()
        // notifyOnDateListener fires each picker's listener, the date picker first and then the
        // time picker it leads to.
        waitFor { tab.parentFragmentManager.findFragmentByTag("Datepickerdialog") as? DatePickerDialog }.notifyOnDateListener()
        waitFor { tab.parentFragmentManager.fragments.filterIsInstance<TimePickerDialog>().firstOrNull() }.notifyOnDateListener()
        // The camera opens over the tabs from the sheet; CameraX can't capture here, so its photo is put where it saves one.
        b.layoutTaskAttachment.llAttachmentTitle.performClick()
        // Taps the camera row of the attachment sheet.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_camera).performClick()
        val graph = home.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        val camera = waitFor { graph.fragments.lastOrNull() as? ChatCameraFragment }
        // Writes a 300-byte file into the external cache dir as the photo.
        val photo = File(home.get().externalCacheDir, "shelf.jpg").apply { writeBytes(ByteArray(300) { it.toByte() }) }
        // outputFile is not public, so reflection sets it to the written photo before the send
        // button state is rechecked.
        ChatCameraFragment::class.java.getDeclaredField("outputFile").apply { isAccessible = true }.set(camera, photo)
        camera.checkSendButtonEnabled()
        camera.binding.ivSend.performClick()
        // Sending closes the camera and returns to the still-showing create dialog.
        waitFor { dialog.dialog.isShowing && graph.fragments.none { it is ChatCameraFragment } }
        // The photo must be listed in the dialog's local attachments.
        assertEquals(listOf("shelf.jpg"), dialog.attachmentController!!.dataSourceAttachmentsLocal.toList().map { it.file?.name })
        // Waits for send to become enabled before tapping it.
        waitFor { b.btnSendTask.isEnabled }
        b.btnSendTask.performClick()

        val my = tab.getMyTaskFragment()
        waitFor { my.adapterMyTasks!!.list.map { it.summary } == listOf("Order paint") }
        // Exactly one action message is expected, with ann and bob as assignees, one attachment
        // and a due date.
        synchronized(BackendServer) {
            val am = store.ams.single()
            assertEquals(setOf(ann, bob), store.instances.map { it.assignee.id }.toSet())
            assertEquals(1, am.attachments.size)
            assertEquals(true, am.dueDate != null)
        }
    }

    /** With the backend away a refresh and a page fail: their loading ends, and the failed page is the next one asked. */
    @Test
    fun aFailedLoadEndsAndItsPageIsAskedAgain() {
        (1..21).forEach { task(bob, "Task $it", ann) }
        val tab = tasksTab()
        val (my, others) = tab.getMyTaskFragment() to tab.getOtherTaskFragment()
        waitFor { my.adapterMyTasks!!.list.size == 20 }
        val (port, kept) = BackendServer.baseUrl.trimEnd('/').substringAfterLast(':').toInt() to store
        BackendServer.stop()
        // Refreshes others' tasks while the server is down.
        others.updateLists()
        val sv = my.binding.scrollView
        val toEnd = { sv.scrollTo(0, sv.getChildAt(0).bottom - sv.height)
            ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }.invoke(sv.viewTreeObserver) }
        // Asks for page 2 while the server is down, which shows the pagination bar.
        toEnd()
        assertEquals(View.VISIBLE, my.binding.progressBarPagination.visibility)
        // Both failed loads must end: the refresh stops and the pagination bar is hidden.
        waitFor { !others.binding.swipeRefresh.isRefreshing && my.binding.progressBarPagination.visibility == View.GONE }
        BackendServer.start(port)
        // Puts the kept store back after the restart, so the 21 tasks are there.
        store = kept
        // Scrolling again must ask for the same page 2, which now brings task 21.
        toEnd()
        waitFor { my.adapterMyTasks!!.list.size == 21 }
    }
}
