/*
 * Checks that the app-level profile screen saves an edited name and email to the backend user and
 * shows them when opened again. The first scenario edits and saves, then waits until the fragment
 * is detached or its activity is finishing. Only then does a second instance open, and it must
 * show the new values.
 */
package tech.jalvilia.goodwork.app.features.home.more.my_goodwork_profile

import backend.BackendServer
import backend.store
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport
import tech.jalvilia.goodwork.app.features.home.more.texts

@RunWith(RobolectricTestRunner::class)
class MyGoodworkProfileFragmentTest {
    @Before
    fun setUp() = MoreTestSupport.start()

    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun editsNameAndEmailAndShowsThemAgain() {
        MoreTestSupport.signUp("+15550000001", "Widgets Inc")
        val screen = MyGoodworkProfileFragment.newInstance() as MyGoodworkProfileFragment
        MoreTestSupport.open(screen).use {
            // Waits until the signed-up owner's name is on screen before tapping edit, so the form
            // holds the loaded profile.
            MoreTestSupport.waitFor { screen.view?.texts()?.takeIf { "Olga Owner" in it } }
            screen.binding.tvEdit.performClick()
            screen.binding.etName.text = "Olga Novak"
            screen.binding.etEmail.text = "olga@widgets.example"
            screen.binding.btnSave.performClick()
            // The user is looked up by the new name, so this wait ends only once the save has
            // reached the store.
            val user = MoreTestSupport.waitFor { store.users.firstOrNull { it.name == "Olga Novak" } }
            assertTrue(user.email == "olga@widgets.example")
            // The scenario is left only after saving has removed the fragment or finished its
            // activity.
            MoreTestSupport.waitFor { !screen.isAdded || screen.requireActivity().isFinishing }
        }
        val again = MyGoodworkProfileFragment.newInstance() as MyGoodworkProfileFragment
        MoreTestSupport.open(again).use {
            val shown = MoreTestSupport.waitFor { again.view?.texts()?.takeIf { "Olga Novak" in it } }
            assertTrue("olga@widgets.example" in shown)
        }
    }
}
