/*
 * Checks that the More tab shows the signed-up owner's organization and that logging out ends the
 * session on both sides. After sign-up, the test opens Home on the More tab and waits for the
 * organization name to render. It then taps logout and checks three things: Auth is started and
 * Home finishes, the owner's server sessions are dropped, and the stored organization and account
 * entries are reset.
 */
package tech.jalvilia.goodwork.app.features.home.more

import androidx.test.core.app.ApplicationProvider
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
import tech.jalvilia.goodwork.app.App
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.features.auth.AuthActivity
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport.top
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport.waitFor

@RunWith(RobolectricTestRunner::class)
class MoreFragmentTest {
    @Before
    fun setUp() = MoreTestSupport.start()

    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun showsTheOrganizationAndLogsOut() {
        MoreTestSupport.signUp("+15550000010", "Widgets Inc")
        MoreTestSupport.home().use { scenario ->
            val more = top<MoreFragment>(scenario)
            // Polls until some TextView under the screen shows the organization name, since it
            // only appears after the screen has loaded it.
            val shown = waitFor { more.view?.texts()?.takeIf { "Widgets Inc" in it } }
            assertTrue("My profile in Widgets Inc" in shown)
            // The activity is captured so its started intents and finishing state can be read
            // after the click.
            lateinit var home: HomeActivity
            scenario.onActivity { home = it }
            val owner = store.accounts.single { it.phone == "+15550000010" }
            // save() in signUp registered a device session, so a non-empty list here proves the
            // later empty check comes from logout.
            assertTrue(owner.sessions.isNotEmpty())
            more.binding.llLogout.performClick()
            // Logout starts the next activity asynchronously, so the test waits for Robolectric to
            // record it.
            val next = waitFor { shadowOf(home).peekNextStartedActivity() }
            assertEquals(AuthActivity::class.java.name, next.component?.className)
            assertTrue(home.isFinishing)
            assertTrue(owner.sessions.isEmpty())
            val app = ApplicationProvider.getApplicationContext<App>()
            // Logout is expected to blank both stored JSON entries rather than leave the previous
            // organization or account behind.
            assertEquals("", AppPrefs(app).getString(app, "ARG_CURRENT_ORGANIZATION"))
            assertEquals("", AppPrefs(app).getString(app, "ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL"))
            assertEquals(200, AppPrefs(app).getForType<Int>("SERVER_TYPE"))
        }
    }
}
