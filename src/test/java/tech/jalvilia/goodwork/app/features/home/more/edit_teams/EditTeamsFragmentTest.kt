/*
 * Drives the team editor reached from More through delete, create, rename, member changes and
 * subteam creation, checking each result in the backend store. Every step opens a new
 * EditTeamsFragment on the More tab. It reaches a team row's actions through the popup behind the
 * row's more icon, using menu(). fill() completes the first page of ManageTeamFragment, the name
 * step, and returns the second page, which holds the contact and selection lists. Members are
 * compared by the account ids that join() returns.
 */
package tech.jalvilia.goodwork.app.features.home.more.edit_teams

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import backend.BackendServer
import backend.store
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.ManageTeamFragment
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport.top
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport.waitFor
import tech.jalvilia.goodwork.app.features.home.more.edit_teams.parts.EditTeamViewHolder

@RunWith(RobolectricTestRunner::class)
class EditTeamsFragmentTest {
    @Before
    fun setUp() = MoreTestSupport.start()

    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun addsRenamesAndDeletesTeamsAndSetsMembers() {
        val w = MoreTestSupport.signUp("+15550000007", "Widgets Inc", "+15550000008")
        // The team "Ops" is created through the API, so the first row exists for the delete step.
        MoreTestSupport.call("POST", "api/organizations/${w.getAsJsonObject("organization").get("id")}/teams",
            w.getAsJsonObject("account").get("api_token").asString, mapOf("name" to "Ops"))
        val member = MoreTestSupport.join("+15550000008")
        MoreTestSupport.open(EditTeamsFragment.newInstance()).use { s ->
            menu(s, "Delete team")
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor { store.teams.isEmpty() }
            top<EditTeamsFragment>(s).binding.tvCreateTopLevelTeam.performClick()
            val edit = fill(s, "Sales")
            // The joined member is the only contact, so row 0 of the contact list is that member;
            // the click selects them.
            waitFor { edit.binding.rvContacts.findViewHolderForAdapterPosition(0) }.itemView.performClick()
            edit.binding.btnSave.performClick()
            // Each member id maps to a flag, and a member added this way must be stored with
            // false.
            waitFor { store.teams.singleOrNull()?.takeIf { it.name == "Sales" && it.members == mapOf(member to false) } }
        }
        MoreTestSupport.open(EditTeamsFragment.newInstance()).use { s ->
            menu(s, "Edit team")
            val edit = fill(s, "Support")
            // Waiting for a selected row shows the existing member was preloaded into the edit
            // form.
            waitFor { edit.binding.rvSelected.findViewHolderForAdapterPosition(0) }
            // Tapping the same contact again removes the selection, which is why the team must end
            // with no members.
            edit.binding.rvContacts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            edit.binding.btnSave.performClick()
            waitFor { store.teams.single().takeIf { it.name == "Support" && it.members.isEmpty() } }
        }
        MoreTestSupport.open(EditTeamsFragment.newInstance()).use { s ->
            menu(s, "Create subteam")
            fill(s, "Night shift").binding.btnSave.performClick()
            // The subteam's parent must be the first stored team, which is the renamed Support
            // team in row 0.
            waitFor { store.teams.singleOrNull { it.name == "Night shift" }?.takeIf { it.parentId == store.teams.first().id } }
        }
    }

    @Test
    fun keepsMembersPickedBeforeASearch() {
        MoreTestSupport.signUp("+15550000017", "Widgets Inc", "+15550000018", "+15550000019")
        val members = listOf(MoreTestSupport.join("+15550000018"), MoreTestSupport.join("+15550000019"))
        MoreTestSupport.open(EditTeamsFragment.newInstance()).use { s ->
            top<EditTeamsFragment>(s).binding.tvCreateTopLevelTeam.performClick()
            val edit = fill(s, "Sales")
            listOf("0018", "0019").forEach { q ->
                top<ManageTeamFragment>(s).binding.searchView.setQuery(q, true)
                // The search must narrow the contact source to one entry whose name ends with the
                // query; names end with the phone, so each query isolates one member.
                waitFor { edit.dataSourceContacts.takeIf { it.size() == 1 && it[0].name!!.endsWith(q) } }
                waitFor { edit.binding.rvContacts.findViewHolderForAdapterPosition(0) }.itemView.performClick()
            }
            edit.binding.btnSave.performClick()
            // Both picks must be saved, each with a false flag.
            waitFor { store.teams.singleOrNull()?.takeIf { it.name == "Sales" && it.members == members.associateWith { false } } }
        }
    }

    /**
     * Opens the actions popup for the first team row and clicks the entry whose text matches
     * label.
     */
    private fun menu(s: ActivityScenario<HomeActivity>, label: String) {
        val list = top<EditTeamsFragment>(s)
        waitFor { list.binding.rvTeams.findViewHolderForAdapterPosition(0) as? EditTeamViewHolder }.ivMore.performClick()
        val found = ArrayList<View>()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT)
        // If the matched text view has no click listener itself, the click goes to its parent,
        // which is expected to be the clickable menu row.
        found.first().let { if (it.hasOnClickListeners()) it else it.parent as View }.performClick()
    }

    /**
     * The pager's first page takes the team name, and Next moves to the second page, which is cast
     * to EditTeamFragment and returned.
     */
    private fun fill(s: ActivityScenario<HomeActivity>, name: String): EditTeamFragment {
        val manage = top<ManageTeamFragment>(s)
        manage.adapter!!.f1.binding.etName.text = name
        manage.adapter!!.f1.binding.btnNext.performClick()
        return manage.adapter!!.f2 as EditTeamFragment
    }
}
