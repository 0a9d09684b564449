/*
 * Checks the people tab in two ways. The first test covers the joined and invited lists, their
 * counts and search. The second opens a direct chat that was created on the server after the chats
 * had loaded. BackendServer starts once for the class, and its URL is put in the goodwork.baseUrl
 * system property. Each test builds a PeopleKit owner, marks an invitee JOINED in the store, opens
 * Home on page 3 and waits for the PeopleFragment child.
 */
package tech.jalvilia.goodwork.app.features.home.people

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import backend.JOINED
import backend.store
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChatDetailsFragment
import tech.jalvilia.goodwork.app.features.home.people.PeopleKit.Companion.waitFor
import tech.jalvilia.goodwork.app.features.home.people.PeopleKit.Companion.withText

@RunWith(RobolectricTestRunner::class)
class PeopleTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { System.setProperty("goodwork.baseUrl", BackendServer.start()) }
        @AfterClass @JvmStatic fun stop() = BackendServer.stop()
    }

    /**
     * For each of the two lists, reads child 1 of every attached row as its name TextView. Only
     * laid-out rows count, so shown reflects what is on screen.
     */
    private fun PeopleFragment.shown() = listOf(binding.rvJoined, binding.rvOutstanding).map { rv ->
        (0 until rv.childCount).map { ((rv.getChildAt(it) as ViewGroup).getChildAt(1) as TextView).text.toString() }
    }

    @Test
    fun showsJoinedPeopleAndPendingInvitationsAndSearchesThem() {
        val kit = PeopleKit("+380501113601", "+380501113602", "+380501113603")
        // Store changes are made under the BackendServer monitor, as every store access in these
        // tests is.
        synchronized(BackendServer) { store.accounts.single { it.phone == "+380501113602" }.statusId = JOINED }
        val home = kit.home()
        home.binding.vpData.currentItem = 3
        var people: PeopleFragment? = null
        waitFor { home.adapter.getFragment(3).childFragmentManager.fragments.firstOrNull()?.also { people = it as PeopleFragment } != null }
        with(people!!) {
            // The owner Ann and the guest marked JOINED are listed as joined, and the third
            // invitee is still outstanding.
            waitFor { shown() == listOf(listOf("Ann", "Guest +380501113602"), listOf("Guest +380501113603")) }
            assertEquals("Acme", binding.tvTitle.text.toString())
            assertEquals("Joined members (2)", binding.tvJoined.text.toString())
            assertEquals("Outstanding invitations (1)", binding.tvOutstanding.text.toString())

            binding.ivSearch.performClick()
            // The test expects search to ignore case: "GUEST" keeps both guests and hides Ann.
            binding.etSearch.setText("GUEST")
            waitFor { shown() == listOf(listOf("Guest +380501113602"), listOf("Guest +380501113603")) }
            // "603" matches only the third invitee's name, so the joined list empties and its
            // count reads 0.
            binding.etSearch.setText("603")
            waitFor { shown() == listOf(emptyList(), listOf("Guest +380501113603")) }
            assertEquals("Joined members (0)", binding.tvJoined.text.toString())
            assertEquals(View.VISIBLE, binding.ivClose.visibility)
        }
    }

    @Test
    fun opensTheDirectChatMadeElsewhereSinceTheChatsLoaded() {
        val kit = PeopleKit("+380501113611", "+380501113612")
        // Both phones share the prefix, and the two ids are destructured in store order as me then
        // guest for the chat request.
        val (me, guest) = synchronized(BackendServer) {
            store.accounts.single { it.phone == "+380501113612" }.statusId = JOINED
            store.accounts.filter { it.phone.startsWith("+38050111361") }.map { it.id }
        }
        val home = kit.home()
        home.binding.vpData.currentItem = 3
        val tab = home.adapter.getFragment(3)
        var people: PeopleFragment? = null
        waitFor { tab.childFragmentManager.fragments.firstOrNull()?.also { people = it as PeopleFragment } != null }
        // Waits until both joined rows are shown and the session has loaded its chats, so the chat
        // posted next is one the app has not fetched.
        waitFor { people!!.shown()[0].size == 2 && people!!.viewModel.appSession.onAllChatLoaded.value != null }
        kit.http("POST", "${kit.orgPath}/chats", kit.token, """{"type":"direct_chat","account_ids":[$me,$guest]}""")
        // Taps the parent of the name text, which is the row itself; the chat details must open
        // even though the chat is newer than the loaded list.
        people!!.binding.rvJoined.withText("Guest +380501113612")!!.let { it.parent as View }.performClick()
        waitFor { tab.childFragmentManager.fragments.any { it is ChatDetailsFragment } }
    }
}
