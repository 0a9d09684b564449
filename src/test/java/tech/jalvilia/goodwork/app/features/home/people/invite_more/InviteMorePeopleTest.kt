/*
 * Checks inviting one person from the invite-more screen. A name is typed, and the contact dialog
 * gets a phone plus the Admin row picked from a popup. Pressing invite then sends the invitation.
 * The test checks the invitation on the backend through PeopleKit.invited, and in the session's
 * current organization.
 */
package tech.jalvilia.goodwork.app.features.home.people.invite_more

import android.view.View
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
import tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark

@RunWith(RobolectricTestRunner::class)
class InviteMorePeopleTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { System.setProperty("goodwork.baseUrl", BackendServer.start()) }
        @AfterClass @JvmStatic fun stop() = BackendServer.stop()
    }

    @Test
    fun addsPeopleWithPhonesAndTypesAndInvitesThem() {
        val kit = PeopleKit("+380501113501")
        val screen = InviteMorePeopleFragment.newInstance() as InviteMorePeopleFragment
        val home = kit.open(screen)
        // Waits for the session's account types, which the permission popup below offers.
        waitFor { screen.viewModel.appSession.accountTypes.isNotEmpty() }

        screen.binding.etName.setText("Petro")
        screen.binding.ivAddContact.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditTextDark>(R.id.et_phone).text = "+380501113502"
        dialog.findViewById<View>(R.id.ll_permission).performClick()
        // The Admin row is found by exact text in the newest window Robolectric's window manager
        // holds.
        popupRow(home, "Admin").performClick()
        dialog.findViewById<View>(R.id.btn_add).performClick()
        // The contact must be in the screen's invite list before invite is pressed.
        waitFor { screen.dataSourceInvites.size() == 1 }

        screen.binding.btnInvite.performClick()
        waitFor { kit.invited().isNotEmpty() }
        val invited = kit.invited().single()
        assertEquals("Petro", invited["name"].asString)
        assertEquals("+380501113502", invited["phone"].asString)
        assertEquals(3, invited["type"].asJsonObject["id"].asInt)
        // The session's organization must list the invitee too, not only the backend.
        waitFor { screen.viewModel.appSession.currentOrganization?.employees?.invited?.size == 1 }
        assertEquals("Petro", screen.viewModel.appSession.currentOrganization?.employees?.invited?.single()?.name)
    }
}
