/*
 * Creates two organizations owned by one phone and signs in through the UI. It taps the second row
 * of the account list and checks that Home opens with that organization current. It also checks
 * that the organization's account got exactly one session carrying the device id set in
 * AuthKit.startBackend.
 */
package tech.jalvilia.goodwork.app.features.auth.select_account_screen

import backend.BackendServer
import backend.store
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.features.auth.AuthKit
import tech.jalvilia.goodwork.app.features.auth.AuthKit.awaitHome
import tech.jalvilia.goodwork.app.features.auth.AuthKit.destination
import tech.jalvilia.goodwork.app.features.auth.AuthKit.enterCode
import tech.jalvilia.goodwork.app.features.auth.AuthKit.enterPhone
import tech.jalvilia.goodwork.app.features.auth.AuthKit.idle
import tech.jalvilia.goodwork.app.features.auth.AuthKit.screen

@RunWith(RobolectricTestRunner::class)
class SelectAccountTest {
    @Before fun start() = AuthKit.startBackend()
    @After fun stop() = BackendServer.stop()

    @Test
    fun choosesOneOfTheUsersOrganizations() {
        AuthKit.organization("+380501112233", "Acme")
        // Keeps the second organization's id so its account can be found in the store later.
        val birch = AuthKit.organization("+380501112233", "Birch")["organization"].asJsonObject["id"].asInt
        val a = AuthKit.launch()
        a.enterPhone("501112233")
        a.enterCode { BackendServer.lastCodeFor("+380501112233") }
        idle { a.destination() == R.id.selectAccountFragment }
        val list = a.screen<SelectAccountFragment>().binding.rvOrganisations
        // Rows appear asynchronously, so the test waits for the second row's view holder before
        // clicking it.
        idle { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("Birch", a.awaitHome())
        // The list must equal one fixed id, so a second session or a different device id fails.
        val sessions = synchronized(BackendServer) { store.accounts.first { it.orgId == birch }.sessions.map { it.deviceId } }
        assertEquals(listOf("5f3a9c1e2b7d4e60"), sessions)
    }
}
