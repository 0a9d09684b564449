/*
 * Checks that the owner can ask a member to take over the organization. From the edit-organization
 * menu the transfer screen opens, the first member row is picked and transfer is pressed. The test
 * then waits for the screen's second state and checks the name shown. It also checks the backend
 * transfer record: from the organization's owner to the account id that join returned.
 */
package tech.jalvilia.goodwork.app.features.home.more.transfer_ownership

import android.view.View
import backend.BackendServer
import backend.moreState
import backend.store
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport.top
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport.waitFor
import tech.jalvilia.goodwork.app.features.home.more.edit_organization.EditOrganizationSelectFragment

@RunWith(RobolectricTestRunner::class)
class TransferOwnershipFragmentTest {
    @Before
    fun setUp() = MoreTestSupport.start()

    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun asksAMemberToTakeOverTheOwnership() {
        MoreTestSupport.signUp("+15550000004", "Widgets Inc", "+15550000005")
        val member = MoreTestSupport.join("+15550000005")
        MoreTestSupport.open(EditOrganizationSelectFragment.newInstance()).use { scenario ->
            top<EditOrganizationSelectFragment>(scenario).binding.tvTransferOwnership.performClick()
            val screen = top<TransferOwnershipFragment>(scenario)
            // Waits for the first member row to be bound before tapping it.
            waitFor { screen.binding.rvData.findViewHolderForAdapterPosition(0) }.itemView.performClick()
            screen.binding.btnTransfer.performClick()
            // llState2 turns visible only after the transfer press is handled, so the checks below
            // wait for it.
            waitFor { screen.binding.llState2.visibility == View.VISIBLE }
            assertEquals("Member +15550000005", screen.binding.tvName.text.toString())
            assertEquals(member, moreState().transfers.single().toId)
            // fromId must be the organization's ownerId, and exactly one transfer may exist.
            assertEquals(store.orgs.single().ownerId, moreState().transfers.single().fromId)
        }
    }
}
