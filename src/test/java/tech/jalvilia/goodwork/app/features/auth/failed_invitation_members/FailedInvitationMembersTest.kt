package tech.jalvilia.goodwork.app.features.auth.failed_invitation_members

import android.os.Bundle
import androidx.navigation.findNavController
import backend.BackendServer
import backend.store
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.models.responses.WizardResponse
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.features.auth.AuthKit
import tech.jalvilia.goodwork.app.features.auth.AuthKit.awaitHome
import tech.jalvilia.goodwork.app.features.auth.AuthKit.destination
import tech.jalvilia.goodwork.app.features.auth.AuthKit.idle
import tech.jalvilia.goodwork.app.features.auth.AuthKit.screen
import tech.jalvilia.goodwork.app.utils.toJson

@RunWith(RobolectricTestRunner::class)
class FailedInvitationMembersTest {
    @Before fun start() = AuthKit.startBackend()
    @After fun stop() = BackendServer.stop()

    /** The test stands in for the sign-up step that created the organization and opens this screen. */
    @Test
    fun listsTheFailedInviteesAndRemovesOne() {
        val wizard = Gson().fromJson(AuthKit.organization("+380501112233", "Acme", "+380671234567", "+3801"), WizardResponse::class.java)
        val a = AuthKit.launch()
        idle { a.destination() == R.id.signInStep1Fragment }
        AppPrefs(a).apply {
            saveForType("ARG_CURRENT_ACCOUNT_APP_LEVEL", wizard.user)
            saveForType("ARG_WIZARD_RESPONSE", wizard)
            saveForType("ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL", wizard.organization?.owner)
        }
        val failed = wizard.organization!!.employees!!.invited!!.filter { it.health?.isValid == false }
        a.findNavController(R.id.nav_host_fragment).navigate(R.id.failedInvitationMembersFragment, Bundle().apply {
            putStringArrayList("ARG_CONTACT_LIST", ArrayList(failed.map { it.toJson() }))
            putBoolean("ARG_IS_VISIBLE_REMOVE_CONTACTS", true)
        })
        idle { a.destination() == R.id.failedInvitationMembersFragment }
        val b = a.screen<FailedInvitationMembersFragment>().binding
        idle { b.rvData.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, b.rvData.adapter!!.itemCount)
        b.rvData.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.iv_remove).performClick()
        idle { b.rvData.adapter!!.itemCount == 0 }
        assertEquals(listOf("+380501112233", "+380671234567"), synchronized(BackendServer) { store.accounts.map { it.phone } })
        b.btnGotIt.performClick()
        a.awaitHome()
    }
}
