/*
 * Tests the library tab against one backend started for the whole class: preset templates, the
 * form builder, asking members to fill a form and sending a form. signInOwner signs in through
 * AuthRepo and creates the owner's organization the first time, since the store outlives each
 * test. openInLibrary then launches HomeActivity, switches its pager to page 2 and pushes the
 * fragment under test onto that page's BaseParentFragment. Tests read the backend store under the
 * BackendServer lock. openFieldsOf deletes the template it creates, and the local idle pumps the
 * main looper between checks.
 */
package tech.jalvilia.goodwork.app.features.home.library

import android.os.Looper
import android.os.SystemClock
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import android.provider.Settings
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.navigation.BaseParentFragment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import backend.BackendServer
import backend.store
import backend.Account
import backend.JOINED
import backend.userByPhone
import tech.jalvilia.goodwork.app.data.repositories.TemplatesRepo
import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.AskToFillFragment
import tech.jalvilia.goodwork.app.features.home.library.parts.Template
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.OrganizationRequest
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.data.models.User
import tech.jalvilia.goodwork.app.data.models.requests.LoginConfirmRequest
import tech.jalvilia.goodwork.app.data.models.requests.LoginRequest
import tech.jalvilia.goodwork.app.data.models.requests.WizardRequest
import tech.jalvilia.goodwork.app.data.repositories.AuthRepo
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.features.home.library.add_form.AddFormFragment
import tech.jalvilia.goodwork.app.features.home.library.add_form.fragments.FormFieldsFragment
import tech.jalvilia.goodwork.app.features.home.library.add_form.fragments.FormNameFragment
import tech.jalvilia.goodwork.app.features.home.library.add_form.fragments.FormSettingsFragment
import tech.jalvilia.goodwork.app.data.models.requests.template.Field
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            // Starts the backend once for the class, so every test signs in with the same phone.
            // Only the first sign-in finds no accounts.
            System.setProperty("goodwork.baseUrl", BackendServer.start())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    /** Signs up an owner with an organization through the app's AuthRepo and keeps the session as sign-in does. */
    private fun signInOwner(before: () -> Unit = {}) = runBlocking {
        val auth = get(AuthRepo::class.java)
        val prefs = get(AppPrefs::class.java)
        val phone = "+15550001111"
        // Gives the device a fixed ANDROID_ID before any login request is made.
        Settings.Secure.putString(prefs.context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // Each call requests a code and then confirms it with the last code the backend issued for
        // the phone. The returned user therefore reflects everything done before the call.
        val confirm = {
            runBlocking { auth.login(LoginRequest(phone)).first() }
            runBlocking { auth.loginConfirm(LoginConfirmRequest().apply { this.phone = phone; authCode = BackendServer.lastCodeFor(phone) }).first() }
        }
        var user = confirm()
        // A user with no accounts gets an organization. The app-level user is saved before
        // createOrganization runs, and a second confirm returns the user with the new account and
        // organization.
        if (user.accounts.isNullOrEmpty()) {
            prefs.saveForType("ARG_CURRENT_ACCOUNT_APP_LEVEL", user)
            auth.createOrganization(WizardRequest().apply {
                this.user = User().apply { name = "Ann" }
                organizationRequest = OrganizationRequest().apply { name = "Acme"; emailRequired = false }
            }).first()
            user = confirm()
        }
        // before runs after the organization exists but before the final confirm that the stored
        // session is built from.
        before()
        user = confirm()
        prefs.saveForType("ARG_CURRENT_ACCOUNT_APP_LEVEL", user)
        // single() requires the user to belong to exactly one account and one organization. More
        // of either would make these calls throw.
        prefs.saveForType("ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL", user.accounts!!.single())
        prefs.saveForType("ARG_CURRENT_ORGANIZATION", user.organizations!!.single())
    }

    /**
     * Returns the existing Bob account if there is one, otherwise creates a joined account for Bob
     * in the single organization. Callers invoke it while holding the BackendServer lock.
     */
    private fun addBob() = store.accounts.firstOrNull { it.phone == "+15550002222" }
        ?: Account(store.id(), store.orgs.single().id, userByPhone("+15550002222").id, "+15550002222").apply { name = "Bob"; statusId = JOINED }.also { store.accounts += it }

    /**
     * Runs up to 60 rounds, each idling the main looper and sleeping 50 ms, so the wait is about 3
     * s at most. It returns as soon as until holds, otherwise it returns quietly and the assertion
     * after it reports the failure. With the default until, every round runs.
     */
    private fun idle(until: () -> Boolean = { false }) {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(50)
        }
    }

    /**
     * Searches the latest popup depth-first for a TextView whose text equals label. It clicks that
     * view if it has its own listener, otherwise its parent row.
     */
    private fun clickPopupRow(label: String) {
        fun find(v: View): View? = if (v is TextView && v.text == label) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!.let { if (it.hasOnClickListeners()) it else it.parent as View }.performClick()
    }

    /**
     * fragment is a factory called only after sign-in and launch, so it sees the session saved in
     * AppPrefs. use closes the scenario when test returns or throws.
     */
    private fun openInLibrary(fragment: () -> Fragment, before: () -> Unit = {}, test: (ActivityScenario<HomeActivity>, BaseParentFragment) -> Unit) {
        signInOwner(before)
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            lateinit var host: BaseParentFragment
            scenario.onActivity {
                it.binding.vpData.currentItem = 2
                // Runs pending transactions so the fragment for page 2 exists before getFragment
                // reads it.
                it.supportFragmentManager.executePendingTransactions()
                host = it.adapter.getFragment(2) as BaseParentFragment
            }
            host.addFragment(fragment())
            test(scenario, host)
        }
    }

    @Test
    fun startsAFormFromAPresetTemplate() = openInLibrary({ TemplatesFragment.newInstance() }) { scenario, host ->
        val list = { (host.childFragmentManager.fragments.last() as TemplatesFragment).binding }
        idle { list().rvData.childCount == 2 }
        scenario.onActivity {
            assertFalse(list().btnNext.isEnabled)
            list().rvData.getChildAt(0).performClick()
            list().btnNext.performClick()
        }
        idle { host.childFragmentManager.fragments.any { it is AddFormFragment } }
        scenario.onActivity {
            val add = host.childFragmentManager.fragments.filterIsInstance<AddFormFragment>().single()
            val name = add.childFragmentManager.fragments.filterIsInstance<FormNameFragment>().single().binding
            assertEquals("Incident report", name.etName.editText.text.toString())
            assertEquals(true, add.template?.isPreset)
        }
    }

    @Test
    fun buildsAFormSavesItAsATemplateAndEditsIt() = openInLibrary({ AddFormFragment.newInstance() }) { scenario, host ->
            idle()
            scenario.onActivity {
                val add = host.childFragmentManager.fragments.filterIsInstance<AddFormFragment>().single()
                val name = add.childFragmentManager.fragments.filterIsInstance<FormNameFragment>().single().binding
                name.etName.editText.setText("S")
                // One character is not enough for the name, so Next stays disabled.
                assertFalse(name.btnNext.isEnabled)
                name.etName.editText.setText("Site check")
                name.btnNext.performClick()
                assertEquals(1, add.binding.vpData.currentItem)

                val fields = add.childFragmentManager.fragments.filterIsInstance<FormFieldsFragment>().single().binding
                fields.btnAddFiled.performClick()
                fields.llAddField.llType.performClick()
                clickPopupRow("Short text (one line input)")
                // Save stays disabled until the new field has a title.
                assertFalse(fields.llAddField.btnSave.isEnabled)
                fields.llAddField.etTitle.editText.setText("Inspector")
                fields.llAddField.btnSave.performClick()
                fields.btnNext.performClick()
                assertEquals(2, add.binding.vpData.currentItem)

                val settings = add.childFragmentManager.fragments.filterIsInstance<FormSettingsFragment>().single().binding
                settings.cbAcknowledge.isChecked = true
                settings.btnSave.performClick()
            }
            idle { get(AppSession::class.java).formsController.templates.value?.isNotEmpty() == true }
            // The one template with an orgId is the one created here. The slug field_1 comes from
            // the builder for the first field.
            val body = synchronized(BackendServer) { store.templates.single { it.orgId != null }.body }
            assertEquals("Site check", body.get("name").asString)
            val field = body.getAsJsonObject("scheme").getAsJsonArray("fields").single().asJsonObject
            assertEquals("Inspector" to "field_1", field.get("title").asString to field.get("slug").asString)

            val saved = get(AppSession::class.java).formsController.templates.value!!.single()
            // Pops the first builder off the host before pushing a new one, so single() finds
            // exactly one AddFormFragment.
            scenario.onActivity { host.childFragmentManager.popBackStackImmediate() }
            host.addFragment(AddFormFragment.newInstance(saved.toJson()))
            idle()
            scenario.onActivity {
                val add = host.childFragmentManager.fragments.filterIsInstance<AddFormFragment>().single()
                add.childFragmentManager.fragments.filterIsInstance<FormNameFragment>().single().binding.apply {
                    etName.editText.setText("Site audit")
                    btnNext.performClick()
                }
                add.childFragmentManager.fragments.filterIsInstance<FormFieldsFragment>().single().binding.btnNext.performClick()
                add.childFragmentManager.fragments.filterIsInstance<FormSettingsFragment>().single().binding.btnSave.performClick()
            }
            idle { synchronized(BackendServer) { store.templates.single { it.id == saved.id }.body.get("name").asString == "Site audit" } }
            assertEquals("Site audit", synchronized(BackendServer) { store.templates.single { it.id == saved.id }.body.get("name").asString })
    }

    @Test
    fun asksAMemberToFillAForm() {
        var bob: Account? = null
        val template = { runBlocking { get(TemplatesRepo::class.java).createTemplate(get(AppSession::class.java).currentOrganization?.id, Template().apply { name = "Audit" }).first() } }
        openInLibrary({ AskToFillFragment.newInstance(template().toJson()) }, {
            synchronized(BackendServer) {
                // The null check keeps the same Account object in bob even if before is called
                // again.
                if (bob == null) bob = addBob()
            }
        }) { scenario, host ->
            val screen = { (host.childFragmentManager.fragments.last() as AskToFillFragment).binding }
            // One contact row is expected, and it is Bob.
            idle { screen().rvContacts.childCount == 1 }
            scenario.onActivity {
                screen().rvContacts.getChildAt(0).performClick()
                screen().btnAskToFill.performClick()
            }
            // Looks for an instance whose parent type is "share", compared ignoring case, and
            // whose assignee is Bob.
            val asked = { synchronized(BackendServer) { store.instances.any { it.parent.type.equals("share", true) && it.assignee.id == bob!!.id } } }
            idle(asked)
            assertEquals(true, asked())
        }
    }

    @Test
    fun askingTheCompanyChatWithNoChatsLoadedShowsAnError() {
        val template = { runBlocking { get(TemplatesRepo::class.java).createTemplate(get(AppSession::class.java).currentOrganization?.id, Template().apply { name = "Inspection" }).first() } }
        openInLibrary({ AskToFillFragment.newInstance(template().toJson()) }) { scenario, host ->
            val screen = { (host.childFragmentManager.fragments.last() as AskToFillFragment).binding }
            idle()
            scenario.onActivity {
                screen().llShareWith.performClick()
                clickPopupRow("Company chat")
                get(AppSession::class.java).onAllChatLoaded.value = null
                screen().btnAskToFill.performClick()
            }
            idle { ShadowToast.getLatestToast() != null }
            assertEquals("Something went wrong", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast_text).text)
        }
    }

    @Test
    fun listsTheTemplatesAndSendsOneToAMember() {
        var bob: Account? = null
        signInOwner { synchronized(BackendServer) { bob = addBob() } }
        val repo = get(TemplatesRepo::class.java)
        val org = get(AppSession::class.java).currentOrganization?.id
        // Each template is created with recipients mode "recipients" and read back from the repo's
        // first emission.
        val create = { n: String -> runBlocking { repo.createTemplate(org, Template().apply { name = n; scheme.settings.recipients.mode = "recipients" }).first() } }
        create("Audit")
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            var library: LibraryFragment? = null
            scenario.onActivity { it.binding.vpData.currentItem = 2 }
            // Repeats the lookup inside onActivity on each round until page 2's first child is the
            // LibraryFragment.
            idle { scenario.onActivity { library = it.adapter.getFragment(2).childFragmentManager.fragments.firstOrNull() as? LibraryFragment }; library != null }
            val list = library!!.binding.rvData
            val titles = { (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() } }
            idle { titles() == listOf("Audit") }
            assertEquals(listOf("Audit"), titles())
            // Checkup is created after the first load, so only a refresh can bring it into the
            // list.
            create("Checkup")
            val pull = library!!.binding.swipeRefresh
            val t = SystemClock.uptimeMillis()
            // A down event, two moves reaching 400 px below it, then an up event, all at one
            // timestamp. The drag is long enough to start refreshing, which the next assertion
            // checks.
            listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f)
                .forEach { (action, y) -> pull.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, 10f + y, 0)) }
            assertEquals(true, pull.isRefreshing)
            // The spinner's end animation, which calls the refresh listener, needs drawn frames that Robolectric doesn't draw.
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            idle { titles() == listOf("Audit", "Checkup") }
            assertEquals(listOf("Audit", "Checkup"), titles())

            // The row is tapped first, and only then is its btn_send pressed.
            list.getChildAt(0).performClick()
            idle()
            list.getChildAt(0).findViewById<View>(R.id.btn_send).performClick()
            idle { ShadowDialog.getLatestDialog()?.isShowing == true }
            val send = library!!.sendFormDialog!!
            assertEquals("Audit", send.binding.tvName.text.toString())
            send.binding.layoutAssignToButton.clickAssignTo.performClick()
            val rows = send.binding.layoutAssign.rvContacts
            idle { rows.findViewHolderForAdapterPosition(1) != null }
            // Bob's position comes from dataSourceContacts, so the order of the contacts does not
            // matter.
            rows.findViewHolderForAdapterPosition(send.assignController!!.dataSourceContacts.indexOfFirst { it.name == "Bob" })!!.itemView.performClick()
            send.binding.layoutAssign.btnAssign.performClick()
            send.binding.btnSubmit.performClick()
            // The send counts only once the store has a FORM instance titled Audit that is
            // assigned to Bob.
            val sent = { synchronized(BackendServer) { store.instances.any { it.parent.type == "FORM" && it.parent.summary == "Audit" && it.assignee.id == bob!!.id } } }
            idle(sent)
            assertEquals(true, sent())

            // Deletes the first row twice. The first round waits for one row and the second for
            // none.
            repeat(2) {
                list.getChildAt(0).performClick()
                idle()
                list.getChildAt(0).findViewById<View>(R.id.iv_remove).performClick()
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                idle { list.childCount == 1 - it }
            }
            assertEquals(View.VISIBLE, library!!.binding.tvNoItems.visibility)
            // Once both are deleted, no template with an orgId remains in the store and the
            // empty-state text shows.
            assertEquals(0, synchronized(BackendServer) { store.templates.count { it.orgId != null } })
        }
    }

    /** Opens a saved template with [fields] on the form builder's fields page; the template is gone from the backend afterwards. */
    private fun openFieldsOf(vararg fields: Field, test: (ActivityScenario<HomeActivity>, AddFormFragment, FormFieldsFragment, Int) -> Unit) {
        // id is set when the factory creates the template. The finally block removes that template
        // from the store even when the test throws.
        var id = 0
        val template = { runBlocking { get(TemplatesRepo::class.java).createTemplate(get(AppSession::class.java).currentOrganization?.id, Template().apply { name = "Survey"; scheme.settings.recipients.mode = "recipients"; scheme.fields.addAll(fields) }).first() }.also { id = it.id!! }.toJson() }
        try {
            openInLibrary({ AddFormFragment.newInstance(template()) }) { scenario, host ->
                idle()
                lateinit var add: AddFormFragment
                scenario.onActivity {
                    add = host.childFragmentManager.fragments.filterIsInstance<AddFormFragment>().single()
                    // Renames the form to "Survey 2" and presses Next, so test starts on the
                    // fields page and the later save is detectable by name.
                    add.childFragmentManager.fragments.filterIsInstance<FormNameFragment>().single().binding.apply { etName.editText.setText("Survey 2"); btnNext.performClick() }
                }
                val page = add.childFragmentManager.fragments.filterIsInstance<FormFieldsFragment>().single()
                idle { page.binding.rvData.childCount > 0 }
                test(scenario, add, page, id)
            }
        } finally { synchronized(BackendServer) { store.templates.removeAll { it.id == id } } }
    }

    @Test
    fun aTemplateFieldEditedKeepsItsSenderSettingsAndDropsCancelledChanges() = openFieldsOf(
        Field().apply { title = "Photos"; type = "file_attachment"; maxFilesCount = 2; recipientEditable = true; senderRequired = true }
    ) { scenario, add, page, id ->
        val editor = page.binding.llAddField
        scenario.onActivity {
            page.binding.rvData.getChildAt(0).performClick()
            // Presses the plus in the first advanced setting, then Cancel, so that change should
            // not survive.
            editor.flAdvancedSettings.getChildAt(0).findViewById<View>(R.id.iv_plus).performClick()
            editor.btnCancel.performClick()
            page.binding.rvData.getChildAt(0).performClick()
            editor.btnSave.performClick()
            page.binding.btnNext.performClick()
            add.childFragmentManager.fragments.filterIsInstance<FormSettingsFragment>().single().binding.btnSave.performClick()
        }
        val body = { synchronized(BackendServer) { store.templates.single { it.id == id }.body } }
        idle { body().get("name").asString == "Survey 2" }
        val field = body().getAsJsonObject("scheme").getAsJsonArray("fields").single().asJsonObject
        // The values are compared as strings, so the number 2 and the booleans all read through
        // asString.
        assertEquals(listOf("2", "true", "true"), listOf("max_files_count", "recipient_editable", "sender_required").map { field.get(it).asString })
    }

    @Test
    fun theBuilderTakesEveryPickedFileAndItsPreviewShowsOnlyTheDefaultOptions() = openFieldsOf(
        Field().apply { title = "Photos"; type = "file_attachment"; maxFilesCount = 2 },
        Field().apply { title = "Parts"; type = "multiple_choice"; options = arrayListOf("Door", "Roof"); default = arrayListOf("Roof") }
    ) { scenario, _, page, _ ->
        val uris = listOf("front.png", "back.png").map { Uri.fromFile(File(RuntimeEnvironment.getApplication().cacheDir, it).apply { writeBytes(byteArrayOf(1, 2)) }) }
        scenario.onActivity { a ->
            page.binding.rvData.getChildAt(0).findViewById<View>(R.id.ll_attachment_title).performClick()
            val picked = Intent().apply { clipData = ClipData.newRawUri(null, uris[0]).apply { addItem(ClipData.Item(uris[1])) } }
            // Answers the picker intent the tap started, with a ClipData holding both URIs.
            shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, picked)
        }
        idle()
        // The attachments are read from the first entry of the session's field adapter.
        assertEquals(listOf("front.png", "back.png"), page.viewModel.appSession.formsController.fieldAdapter!!.list[0].dataSourceAttachments.toList().map { it.file?.name })

        // Scrolls so the second field has a bound view holder before it is tapped.
        page.binding.rvData.scrollToPosition(1)
        idle { page.binding.rvData.findViewHolderForAdapterPosition(1) != null }
        page.binding.rvData.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val editor = page.binding.llAddField
        editor.tvPreview.performClick()
        val options = { editor.flPreview.getChildAt(0).findViewById<RecyclerView>(R.id.rv_data) }
        idle { options().childCount == 2 }
        // Door is unchecked and Roof is checked, matching the field's default list.
        assertEquals(listOf(false, true), (0 until 2).map { options().getChildAt(it).findViewById<CheckBox>(R.id.cb_option).isChecked })
    }
}
