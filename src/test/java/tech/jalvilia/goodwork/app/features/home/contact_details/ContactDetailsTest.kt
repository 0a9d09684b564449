/*
 * Tests the contact details screen for an invited person. A main fragment hosts two children: one
 * shows the profile and the other shows role grants. The backend is started once for the whole
 * class, and each test uses its own phone numbers. PeopleKit supplies a token, the organization
 * path and an http helper, and the tests use them to seed roles and locations and to read results
 * back. Screen opens the main fragment through the kit and looks up its two children whenever they
 * are read, because they exist only after the fragment is attached. Actions go through the UI, and
 * checks go through grants, invited() or the backend outbox.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.features.home.people.PeopleKit
import tech.jalvilia.goodwork.app.features.home.people.PeopleKit.Companion.popupRow
import tech.jalvilia.goodwork.app.features.home.people.PeopleKit.Companion.waitFor

@RunWith(RobolectricTestRunner::class)
class ContactDetailsTest {
    companion object {
        /**
         * A class-wide backend lets both tests share one server. Each builds its kit from separate
         * phone numbers, so their data does not collide.
         */
        @BeforeClass @JvmStatic fun start() { System.setProperty("goodwork.baseUrl", BackendServer.start()) }
        @AfterClass @JvmStatic fun stop() = BackendServer.stop()
    }

    /**
     * details and roles are getters, so each read runs the lookup again, and first() throws while
     * the child is not yet attached.
     */
    private class Screen(kit: PeopleKit, guest: String) {
        val main = ContactDetailsMainFragment.newInstance(guest)
        val home = kit.open(main)
        val details get() = main.childFragmentManager.fragments.filterIsInstance<ContactDetailsFragment>().first()
        val roles get() = main.childFragmentManager.fragments.filterIsInstance<ContactDetailsRolesFragment>().first()
    }

    /**
     * Reads an account's role grants over HTTP, each array element taken as a JSON object.
     */
    private fun PeopleKit.grants(account: Int) = http("GET", "$orgPath/accounts/$account/roles", token).asJsonArray.map { it.asJsonObject }

    @Test
    fun showsAPersonsProfileRolesAndLocationsAndEditsTheLocationsOfARole() {
        val kit = PeopleKit("+380501113301", "+380501113302")
        val nurse = kit.http("POST", "${kit.orgPath}/roles", kit.token, """{"name":"Nurse"}""").asJsonObject["id"]
        val clinic = kit.http("POST", "${kit.orgPath}/locations", kit.token, """{"name":"Clinic"}""").asJsonObject["id"]
        val ward = kit.http("POST", "${kit.orgPath}/locations", kit.token, """{"name":"Ward"}""").asJsonObject["id"]
        val guest = kit.invited()[0]
        // The grant is made before the screen opens, so the roles list shows one row on first
        // load.
        kit.http("POST", "${kit.orgPath}/accounts/${guest["id"]}/roles/assign", kit.token, """{"role_id":$nurse,"location_ids":[$clinic]}""")

        val s = Screen(kit, guest.toString())
        waitFor { s.roles.binding.rvRoles.childCount == 1 }
        assertEquals("Guest +380501113302", s.details.binding.tvTitle.text.toString())
        assertEquals("Employee", s.details.binding.llPermission.tvPermission.text.toString())
        val role = s.roles.binding.rvRoles.getChildAt(0)
        assertEquals("Nurse", role.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Clinic", role.findViewById<TextView>(R.id.tv_all_locations).text.toString())

        // Tapping the role opens its editor over Home; the role then covers the ward too.
        role.performClick()
        // The role editor is pushed onto the nav host's child fragment manager, not onto the main
        // fragment's own stack.
        val graph = s.home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        // Two location rows mean both Clinic and Ward are offered in the editor.
        waitFor { (graph.fragments.lastOrNull() as? EditAccountRoleFragment)?.binding?.rvLocations?.childCount == 2 }
        val editor = graph.fragments.last() as EditAccountRoleFragment
        assertEquals("Nurse", editor.binding.tvTitle.text.toString())
        // Taps the second location, Ward. Once the editor closes after save, the grant must list
        // clinic and then ward.
        editor.binding.rvLocations.getChildAt(1).performClick()
        editor.binding.btnSave.performClick()
        waitFor { graph.fragments.none { it is EditAccountRoleFragment } }
        assertEquals(listOf(clinic, ward), kit.grants(guest["id"].asInt)[0]["locations"].asJsonArray.map { it.asJsonObject["id"] })
    }

    @Test
    fun editsAPersonsTypeAndRolesThenResendsAndCancelsTheInvitation() {
        val kit = PeopleKit("+380501113401", "+380501113402")
        kit.http("POST", "${kit.orgPath}/roles", kit.token, """{"name":"Driver"}""")
        val depot = kit.http("POST", "${kit.orgPath}/locations", kit.token, """{"name":"Depot"}""").asJsonObject["id"].asInt
        val guest = kit.invited()[0]
        val id = guest["id"].asInt
        val s = Screen(kit, guest.toString())
        // Depot is the only location, so the assign panel shows exactly one location row.
        waitFor { s.roles.binding.rvLocations.childCount == 1 }

        val details = s.details.binding
        details.etName.editText.setText("Olga")
        details.llPermission.root.performClick()
        // popupRow returns the row labelled with the given text in the latest popup.
        popupRow(s.home, "Admin").performClick()
        details.btnSave.performClick()
        // Waits until the invited record's type id is 3 after the save, then checks that the name
        // was saved too.
        waitFor { kit.invited()[0]["type"].asJsonObject["id"].asInt == 3 }
        assertEquals("Olga", kit.invited()[0]["name"].asString)

        val roles = s.roles.binding
        roles.llSelectRole.performClick()
        popupRow(s.home, "Driver").performClick()
        roles.rvLocations.getChildAt(0).performClick()
        // Assigns Driver at the single Depot row. The backend grant must list only the depot id.
        roles.btnAssign.performClick()
        waitFor { roles.rvRoles.childCount == 1 }
        assertEquals(listOf(depot), kit.grants(id)[0]["locations"].asJsonArray.map { it.asJsonObject["id"].asInt })
        roles.rvRoles.getChildAt(0).findViewById<android.view.View>(R.id.iv_remove).performClick()
        waitFor { kit.grants(id).isEmpty() }
        assertEquals(0, kit.grants(id).size)

        // The outbox count is taken before the resend, so the resend must add exactly one message
        // for the guest's phone.
        val sent = backend.store.outbox.count { it.phone == "+380501113402" }
        details.tvActions.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.ll_resend_invitation).performClick()
        waitFor { backend.store.outbox.count { it.phone == "+380501113402" } == sent + 1 }
        assertEquals(sent + 1, backend.store.outbox.count { it.phone == "+380501113402" })

        details.tvActions.performClick()
        // Cancelling needs the confirmation dialog's positive button. The guest then no longer
        // appears in invited().
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.ll_cancel_invitation).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { kit.invited().isEmpty() }
        assertEquals(0, kit.invited().size)
    }
}
