/*
 * Checks the bottom-sheet dialog that the More tab shows for account deletion. An owner is told to
 * transfer ownership first and can cancel. A plain member confirms and is sent to AuthActivity.
 * askToDelete opens Home, taps delete account and hands the HomeActivity to the test body, and
 * dialog() polls Robolectric's shown dialogs for the newest visible BottomSheetDialog. After each
 * block, store is checked for which users, accounts and organizations remain.
 */
package tech.jalvilia.goodwork.app.features.home.more.parts

import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import backend.BackendServer
import backend.store
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.features.auth.AuthActivity
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.features.home.more.MoreFragment
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport.top
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport.waitFor

@RunWith(RobolectricTestRunner::class)
class DeleteAccountDialogsTest {
    @Before
    fun setUp() = MoreTestSupport.start()

    @After
    fun tearDown() = BackendServer.stop()

    /** Taps "delete account" on the More tab; the Home closes after [then]. */
    private fun <T> askToDelete(then: (HomeActivity) -> T) = MoreTestSupport.home().use { scenario ->
        top<MoreFragment>(scenario).binding.llDeleteAccount.performClick()
        // onActivity runs the block on the main thread, so the activity is copied into a lateinit
        // before then receives it.
        lateinit var home: HomeActivity
        scenario.onActivity { home = it }
        then(home)
    }

    /**
     * Earlier dialogs can still be in the shown list, so the last one that is a BottomSheetDialog
     * and still showing is taken.
     */
    private fun dialog() = waitFor { ShadowDialog.getShownDialogs().lastOrNull { it is BottomSheetDialog && it.isShowing } }

    @Test
    fun anOwnerIsToldToTransferTheOwnershipFirst() {
        MoreTestSupport.signUp("+15550000013", "Widgets Inc")
        askToDelete {
            val d = dialog()
            assertEquals("You are the owner of Widgets Inc. Transfer the ownership first, or these organizations will be deleted with your account.",
                d.findViewById<TextView>(R.id.tv_body).text.toString())
            d.findViewById<TextView>(R.id.btn_cancel).performClick()
            // Waits for the sheet to close after cancel, before Home is closed.
            waitFor { !d.isShowing }
        }
        // Cancelling leaves the owner's single organization in place.
        assertEquals("Widgets Inc", store.orgs.single().name)
    }

    @Test
    fun aMembersAccountIsDeleted() {
        MoreTestSupport.signUp("+15550000014", "Widgets Inc", "+15550000015", signIn = false)
        // Marks the second phone's account as JOINED directly in the store, making that user a
        // member instead of an invitee.
        store.accounts.last { it.phone == "+15550000015" }.statusId = backend.JOINED
        val u = MoreTestSupport.user("+15550000015")
        // Saves the member's user, first organization and first account on the device, so the
        // delete flow runs as the member and not as the owner who signed up.
        MoreTestSupport.save(u, u.getAsJsonArray("organizations")[0].asJsonObject, u.getAsJsonArray("accounts")[0].asJsonObject)
        askToDelete { home ->
            val d = dialog()
            assertEquals("Your account and your data will be deleted.", d.findViewById<TextView>(R.id.tv_body).text.toString())
            d.findViewById<TextView>(R.id.btn_delete).performClick()
            // peekNextStartedActivity leaves the intent in place and returns null until one
            // starts, which keeps waitFor polling.
            val next = waitFor { shadowOf(home).peekNextStartedActivity() }
            assertEquals(AuthActivity::class.java.name, next.component?.className)
        }
        // The member's user is flagged deleted and the account set to DELETED, while the
        // organization is kept.
        assertTrue(store.users.single { it.phone == "+15550000015" }.deleted)
        assertEquals(backend.DELETED, store.accounts.single { it.phone == "+15550000015" }.statusId)
        assertEquals("Widgets Inc", store.orgs.single().name)
    }
}
