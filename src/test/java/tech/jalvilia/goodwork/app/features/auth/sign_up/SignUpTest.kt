/*
 * Walks the sign-up wizard of AuthActivity on Robolectric against the test backend: the user's
 * name, email and photo, the organization's name and logo, invitations typed or picked from
 * contacts, and teams built from the invitees. Each test launches the activity through signUp and
 * signs the new phone in behind the screens with signIn. It then clicks through views and checks
 * both the app's session data and the backend's store. The helpers chain: toNewTeam builds on
 * toInvitations and typeIn, typeIn on addInDialog, and addInDialog on tapMenu. Each click is
 * followed by idle, so posted main-looper work and backend answers land before the next step.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_up

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.database.MatrixCursor
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.store
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.models.requests.LoginConfirmRequest
import tech.jalvilia.goodwork.app.data.models.requests.LoginRequest
import tech.jalvilia.goodwork.app.features.auth.AuthActivity
import tech.jalvilia.goodwork.app.features.auth.AuthKit
import tech.jalvilia.goodwork.app.features.auth.AuthKit.destination
import tech.jalvilia.goodwork.app.features.auth.AuthKit.screen
import tech.jalvilia.goodwork.app.features.auth.failed_invitation_members.FailedInvitationMembersFragment
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.CreateOrganizationStep1Fragment
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.CreateOrganizationStep3Fragment
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.CreateTeamsFragment
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.InvitePeopleFragment
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.ManageTeamFragment
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.NewTeamFragment
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.parts.teams.TeamViewHolder
import tech.jalvilia.goodwork.app.features.auth.sign_up.step1.SignUpStep1Fragment
import tech.jalvilia.goodwork.app.features.auth.sign_up.step1.SignUpStep1ViewModel
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark

@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    @Before
    fun start() = AuthKit.startBackend()

    @After
    fun stop() = BackendServer.stop()

    /**
     * Sleeps 30 ms and then drains the main looper, ten times by default (about 300 ms of sleep),
     * so answers from the backend thread get posted and then run.
     */
    private fun idle(times: Int = 10) = repeat(times) {
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pick(a: Activity, name: String) {
        // Writes a 64-byte file into the cache dir and returns it as the picker's result. The
        // click just before must have started an activity for result, otherwise
        // nextStartedActivityForResult is null.
        val file = File(a.cacheDir, name).apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val request = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun <T> waitFor(get: () -> T?): T {
        // Polls up to 200 rounds of idle(1), about 6 s of sleep, and returns the first non-null
        // value. The non-local return leaves waitFor, and only running out of rounds reaches the
        // error.
        repeat(200) { idle(1); get()?.let { return it } }
        error("timed out")
    }

    /** What sign-in leaves behind for a new user: the app-level user with its token. */
    private fun signIn(vm: SignUpStep1ViewModel, phone: String) = runBlocking {
        // Collecting the login flow to its end makes the backend issue a code, which lastCodeFor
        // then reads for the confirm request. The confirmed user is saved under the app-level
        // account key.
        vm.authRepo.login(LoginRequest(phone)).collect {}
        val confirm = LoginConfirmRequest().apply { this.phone = phone; authCode = BackendServer.lastCodeFor(phone) }
        vm.appSession.appPrefs.saveForType("ARG_CURRENT_ACCOUNT_APP_LEVEL", vm.authRepo.loginConfirm(confirm).first())
    }

    /** Sign-up step 1 and the organization's name and logo, up to the invitations. */
    private fun toInvitations(a: AuthActivity, phone: String): InvitePeopleFragment {
        val f = a.screen<SignUpStep1Fragment>()
        signIn(f.viewModel, phone)
        f.binding.etName.text = "Ann Lee"
        f.binding.btnSignIn.performClick()
        idle()
        val o = a.screen<CreateOrganizationStep1Fragment>()
        o.binding.etName.text = "Acme"
        o.selectImageBinding.flSelectImage.performClick()
        pick(a, "logo.png")
        o.binding.btnNext.performClick()
        idle()
        // The invitation screen is returned only once the session's account types are loaded, so
        // later steps do not run against an empty list.
        return a.screen<InvitePeopleFragment>().also { inv -> waitFor<Any> { inv.viewModel.appSession.accountTypes.firstOrNull() } }
    }

    private fun tapMenu(label: String) {
        val views = ArrayList<View>()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewsWithText(views, label, View.FIND_VIEWS_WITH_TEXT)
        // The text match may land on a label without its own listener; then its direct parent, one
        // level up only, takes the click. first() throws if no view in the latest popup carries
        // the label.
        views.first().let { if (it.hasOnClickListeners()) it else it.parent as View }.performClick()
        idle()
    }

    /** Fills the invite dialog that is open and adds the person. */
    private fun addInDialog(phone: String? = null, role: String? = null) {
        val d = ShadowDialog.getLatestDialog()
        // Each part is optional. Without a phone, the field keeps what it has; without a role,
        // nothing is chosen in the dialog. A role is picked by opening the permission popup and
        // tapping its label.
        phone?.let { d.findViewById<EditTextDark>(R.id.et_phone).text = it }
        role?.let { d.findViewById<View>(R.id.ll_permission).performClick(); tapMenu(it) }
        d.findViewById<View>(R.id.btn_add).performClick()
        idle()
    }

    /** Invites Bob Stone and Carl Ray, then opens Add team. */
    private fun toNewTeam(a: AuthActivity) {
        // Three distinct numbers: the first signs up, and the other two become invitees whose rows
        // the team tests later tap.
        val inv = toInvitations(a, "+380501112233")
        typeIn(inv, "Bob Stone", "+380501112244")
        typeIn(inv, "Carl Ray", "+380501112266")
        inv.binding.btnInvite.performClick()
        idle()
        a.screen<CreateOrganizationStep3Fragment>().binding.btnAddTeam.performClick()
        idle()
    }

    private fun typeIn(inv: InvitePeopleFragment, name: String, phone: String, role: String? = null) {
        inv.binding.etName.setText(name)
        inv.binding.ivAddContact.performClick()
        addInDialog(phone, role)
    }

    private fun RecyclerView.tap(row: Int) {
        // Only rows the RecyclerView has already bound have a holder; an unbound row makes the !!
        // throw.
        findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle()
    }

    /** Names the team and picks members on the two pages of the team screen, then saves it. */
    private fun team(a: AuthActivity, name: String, vararg rows: Int) {
        // The team screen is a pager: its first page takes the name and its second page the
        // members. rows are adapter positions on the members page at the time of each tap.
        val pages = a.screen<ManageTeamFragment>().adapter!!
        pages.f1.binding.etName.text = name
        pages.f1.binding.btnNext.performClick()
        idle()
        val members = pages.f2 as NewTeamFragment
        rows.forEach { members.binding.rvContacts.tap(it) }
        members.binding.btnSave.performClick()
        idle()
    }

    private fun teamMenu(teams: CreateTeamsFragment, row: Int, label: Int) {
        (teams.binding.rvTeams.findViewHolderForAdapterPosition(row) as TeamViewHolder).ivMore.performClick()
        // label is a string resource, resolved to the text the popup shows so tapMenu can match
        // it.
        tapMenu(teams.getString(label))
    }

    /**
     * Returns the class name of the next activity the auth screen started, waiting until one is
     * recorded.
     */
    private fun home(a: Activity) = waitFor { shadowOf(a).nextStartedActivity?.component?.className }

    /**
     * Launches AuthActivity with the intent from getIntent, lets startup settle, and runs block on
     * the main thread. use closes the scenario even when an assertion inside throws. The trailing
     * Unit keeps the test methods returning Unit.
     */
    private fun signUp(block: (AuthActivity) -> Unit) =
        ActivityScenario.launch<AuthActivity>(AuthActivity.getIntent(ApplicationProvider.getApplicationContext(), 1))
            .use { idle(); it.onActivity(block); Unit }

    @Test
    fun signUpAsksForTheNameAndKeepsNameEmailAndPhoto() = signUp { a ->
        val f = a.screen<SignUpStep1Fragment>()
        // Clicking with an empty name must show the required-name error and leave navigation on
        // step 1.
        f.binding.btnSignIn.performClick()
        assertEquals(a.getString(R.string.name_is_required), f.binding.etName.textInputLayout.error)
        assertEquals(R.id.signUpStep1Fragment, a.destination())
        f.binding.etName.text = "Ann Lee"
        f.binding.etEmail.text = "ann@example.com"
        f.selectImageBinding.flSelectImage.performClick()
        pick(a, "me.png")
        f.binding.btnSignIn.performClick()
        idle()
        assertEquals(R.id.createOrganizationStep1Fragment, a.destination())
        // The entered values are read from the session's sign-up data, which keeps them after the
        // screen moves on; the avatar is the file written by pick.
        val data = f.viewModel.appSession.signUpTempData
        assertEquals("Ann Lee" to "ann@example.com", data.user.name to data.user.email)
        assertEquals("me.png", data.userAvatar?.name)
    }

    @Test
    fun createsTheOrganizationAndOpensHome() = signUp { a ->
        val invite = toInvitations(a, "+380501112233")
        // Skipping both invitations and teams is the shortest path to the organization request.
        invite.binding.tvSkip.performClick()
        idle()
        a.screen<CreateOrganizationStep3Fragment>().binding.tvSkip.performClick()
        assertEquals(HomeActivity::class.java.name, home(a))
        val prefs = invite.viewModel.appPrefs
        assertEquals("Acme", prefs.getForType<OrganizationResponse>("ARG_CURRENT_ORGANIZATION")?.name)
        assertEquals("Ann Lee", prefs.getForType<OrganizationUser>("ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL")?.name)
        // single() also checks that the backend holds exactly one organization.
        assertEquals("Acme", store.orgs.single().name)
        assertEquals("logo.png", invite.viewModel.appSession.signUpTempData.organizationAvatar?.name)
    }

    @Test
    fun invitesPickedAndTypedPeopleWithTheirRoles() = signUp { a ->
        shadowOf(a.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        val inv = toInvitations(a, "+380501112233")
        // Each name filters the contact list so that row 0 is that contact. Tapping it invites
        // without opening the dialog, which the next assertion checks by finding no add button.
        listOf("bob", "dan").forEach { inv.binding.etName.setText(it); idle(); inv.binding.rvContacts.tap(0) }
        assertEquals(null, ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_add))
        typeIn(inv, "Carl Ray", "+380501112266", "Admin")
        // Two picked contacts and one typed invitee give three.
        assertEquals(3, inv.viewModel.invitesCount.value)
        inv.binding.btnInvite.performClick()
        idle()
        a.screen<CreateOrganizationStep3Fragment>().binding.tvSkip.performClick()
        assertEquals(HomeActivity::class.java.name, home(a))
        // Invited accounts are those with statusId 1 in the store. In the expected map, the
        // contacts' spaced numbers "00380 50 111 2244" and "+380 67 123 4567" are stored as
        // "+380501112244" and "+380671234567". The invitee given the Admin role has typeId 3, and
        // the others have 2.
        val invited = store.accounts.filter { it.statusId == 1 }.associate { it.name to (it.phone to it.typeId) }
        assertEquals(mapOf("Carl Ray" to ("+380501112266" to 3), "Bob Stone" to ("+380501112244" to 2),
            "Dan Fox" to ("+380671234567" to 2)), invited)
    }

    @Test
    fun teamsAreAddedEditedRemovedAndSentWithTheOrganization() = signUp { a ->
        toNewTeam(a)
        // Back from the team screen opens a confirmation whose negative button returns to step 3,
        // as asserted next.
        a.onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(R.id.createOrganizationStep3Fragment, a.destination())
        a.screen<CreateOrganizationStep3Fragment>().binding.btnAddTeam.performClick()
        idle()
        // The first team takes member row 0; the second, created from the teams list, takes row 1.
        team(a, "Kitchen", 0)
        a.screen<CreateTeamsFragment>().binding.btnCreateNewTeam.performClick()
        idle()
        team(a, "Bar", 1)
        // Editing row 0 renames it to Cooks and taps row 1 as well, so the expected team holds
        // both invitees. Deleting row 1 then drops the second team.
        teamMenu(a.screen<CreateTeamsFragment>(), 0, R.string.edit_team)
        team(a, "Cooks", 1)
        val teams = a.screen<CreateTeamsFragment>()
        teamMenu(teams, 1, R.string.delete_team)
        assertEquals(listOf("Cooks"), teams.viewModel.appSession.dataSourceTeams.toList().map { it.name })
        teams.binding.btnDone.performClick()
        assertEquals(HomeActivity::class.java.name, home(a))
        // The backend's team members are keyed by account id and are mapped back to phones through
        // the store's accounts.
        val team = store.teams.single()
        val phones = team.members.keys.map { id -> store.accounts.first { it.id == id }.phone }
        assertEquals("Cooks" to setOf("+380501112244", "+380501112266"), team.name to phones.toSet())
    }

    @Test
    fun aTeamKeepsTheMembersPickedBeforeASearch() = signUp { a ->
        toNewTeam(a)
        val manage = a.screen<ManageTeamFragment>()
        manage.adapter!!.f1.binding.etName.text = "Kitchen"
        manage.adapter!!.f1.binding.btnNext.performClick()
        idle()
        val members = manage.adapter!!.f2 as NewTeamFragment
        members.binding.rvContacts.tap(0)
        // The submitted query filters the members list. idleFor runs main-looper tasks due within
        // 300 ms, so the filtered list shows before row 0 is tapped.
        manage.binding.searchView.setQuery("Bob", true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        members.binding.rvContacts.tap(0)
        members.binding.btnSave.performClick()
        idle()
        val team = a.screen<CreateTeamsFragment>().viewModel.appSession.dataSourceTeams.toList().single()
        // Both members remain: the one picked before the search and the one picked in the filtered
        // list.
        assertEquals(setOf("Bob Stone", "Carl Ray"), team.members.map { it.name }.toSet())
    }

    @Test
    fun aFixedLineInviteeIsListedAsFailedAndRemovedThere() = signUp { a ->
        val inv = toInvitations(a, "+380501112233")
        // Per the test name, this number is a fixed line, and the flow must route to the
        // failed-invitations screen instead of home.
        typeIn(inv, "Dora Kit", "+380442345678")
        inv.binding.btnInvite.performClick()
        idle()
        a.screen<CreateOrganizationStep3Fragment>().binding.tvSkip.performClick()
        // waitFor needs a non-null result, so takeIf turns any other destination into null and
        // polling continues.
        waitFor { a.destination()?.takeIf { it == R.id.failedInvitationMembersFragment } }
        val failed = a.screen<FailedInvitationMembersFragment>().binding
        waitFor { failed.rvData.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.iv_remove).performClick()
        // The removal reaches the store on the server's side, so the store is read while holding
        // the BackendServer lock. Polling ends once the number is gone.
        waitFor { synchronized(BackendServer) { store.accounts.map { it.phone } }.takeIf { "+380442345678" !in it } }
        failed.btnGotIt.performClick()
        assertEquals(HomeActivity::class.java.name, home(a))
    }

    /**
     * Fake contacts provider: every query returns the same two rows, whatever the selection or
     * sort.
     */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * MatrixCursor uses the caller's projection as its columns, and addRow needs exactly that
         * many values, so the app's query must ask for four columns. The last value of each row is
         * null.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(p).apply { addRow(arrayOf(1, "Bob Stone", "00380 50 111 2244", null)); addRow(arrayOf(2, "Dan Fox", "+380 67 123 4567", null)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
