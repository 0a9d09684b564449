/*
 * Creates an organization that invites a second phone, opens the invitation link in AuthActivity
 * and checks the prefilled screen. It joins with an email and expects AuthActivity restarted with
 * that organization current. It then inspects the server's store and reopens the link. Joining
 * calls exit, which the installed SecurityManager turns into an exception so the test process
 * keeps running.
 */
package tech.jalvilia.goodwork.app.features.auth.invitation

import android.content.Intent
import android.net.Uri
import backend.BackendServer
import backend.JOINED
import backend.store
import java.security.Permission
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.features.auth.AuthActivity
import tech.jalvilia.goodwork.app.features.auth.AuthKit
import tech.jalvilia.goodwork.app.features.auth.AuthKit.destination
import tech.jalvilia.goodwork.app.features.auth.AuthKit.idle
import tech.jalvilia.goodwork.app.features.auth.AuthKit.screen

@RunWith(RobolectricTestRunner::class)
class InvitationTest {
    /**
     * Each test gets its own server, started before and stopped after.
     */
    @Before fun start() = AuthKit.startBackend()
    @After fun stop() = BackendServer.stop()

    /** Joining restarts the app with Runtime.exit, which the test's JVM must survive. */
    private fun blockingExit(block: () -> Unit) {
        // checkPermission allows everything, so exit is the only call refused.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        // The manager is removed in finally so later code can exit normally.
        try { block() } finally { System.setSecurityManager(null) }
    }

    @Test
    fun opensTheLinkJoinsAndThenFindsItAccepted() {
        val org = AuthKit.organization("+380501112233", "Acme", "+380671234567")["organization"].asJsonObject
        // Takes the first invited employee, the only one invited here.
        val invited = org["employees"].asJsonObject["invited"].asJsonArray[0].asJsonObject
        val link = Uri.parse(invited["invitation_data"].asJsonObject["link"].asString)
        val a = AuthKit.launch(Intent(Intent.ACTION_VIEW, link))
        // Both conditions must hold, so the wait also covers the phone field being filled in after
        // the screen appears.
        idle { a.destination() == R.id.invitationFragment && a.screen<InvitationFragment>().binding.etPhone.text.isNotEmpty() }
        val b = a.screen<InvitationFragment>().binding
        assertEquals("+380671234567", b.etPhone.text.toString())
        assertEquals(true, b.tvInfo.text.startsWith("Olena invited you to join Acme"))
        b.etEmail.text = "guest@example.com"
        blockingExit {
            b.btnJoin.performClick()
            idle { shadowOf(a).peekNextStartedActivity() != null }
        }
        assertEquals(AuthActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        assertEquals("Acme", AppPrefs(a).getForType<OrganizationResponse>("ARG_CURRENT_ORGANIZATION")?.name)
        // Locks on the BackendServer object while reading its store, and matches the account by
        // the id the wizard answer gave for the invitation.
        val account = synchronized(BackendServer) { store.accounts.first { it.id == invited["id"].asInt } }
        assertEquals(JOINED, account.statusId)
        assertEquals("guest@example.com", account.email)

        // A second launch with the same link must land on the already-accepted screen.
        val again = AuthKit.launch(Intent(Intent.ACTION_VIEW, link))
        idle { again.destination() == R.id.invitationAlreadyAcceptedFragment }
    }
}
