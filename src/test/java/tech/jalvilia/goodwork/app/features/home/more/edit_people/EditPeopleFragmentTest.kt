/*
 * Checks that the Edit people screen, opened from More, lists a joined member and opens that
 * member's contact details. The test signs up an owner with one invitee and marks the invitee
 * joined, then opens the screen. It finds the member's row, taps it and checks the details.
 * Finally it goes back and expects the people list on top again.
 */
package tech.jalvilia.goodwork.app.features.home.more.edit_people

import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.jalvilia.goodwork.app.features.home.contact_details.ContactDetailsMainFragment
import tech.jalvilia.goodwork.app.features.home.more.MoreFragment
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport.top
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport.waitFor
import tech.jalvilia.goodwork.app.features.home.more.texts

@RunWith(RobolectricTestRunner::class)
class EditPeopleFragmentTest {
    @Before
    fun setUp() = MoreTestSupport.start()

    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun listsThePeopleAndOpensAPersonsDetails() {
        MoreTestSupport.signUp("+15550000011", "Widgets Inc", "+15550000012")
        MoreTestSupport.join("+15550000012")
        MoreTestSupport.home().use { scenario ->
            waitFor { top<MoreFragment>(scenario).binding.llEditPeople.takeIf { it.isShown } }.performClick()
            val screen = top<EditPeopleFragment>(scenario)
            // The content description encodes the screen's mode, and the More entry must open the
            // screen in edit mode.
            assertEquals("isEditPeople=true", screen.binding.rootPeople.contentDescription)
            // The joined list fills asynchronously; indexOfFirst gives -1 while the name is
            // absent, and takeIf turns that into null so the poll continues.
            val row = waitFor { screen.adapterJoined?.list?.indexOfFirst { it.name == "Member +15550000012" }?.takeIf { it >= 0 } }
            // RecyclerView binds only rows near the viewport, so the test scrolls first to get a
            // view holder for this position.
            screen.binding.rvJoined.scrollToPosition(row)
            waitFor { screen.binding.rvJoined.findViewHolderForAdapterPosition(row) }.itemView.performClick()
            val details = top<ContactDetailsMainFragment>(scenario)
            waitFor { details.view?.texts()?.takeIf { "Member +15550000012" in it } }
            // The back arrow on the people screen is used, and the list must become the resumed
            // top screen again.
            screen.binding.ivBack.performClick()
            top<EditPeopleFragment>(scenario)
        }
    }
}
