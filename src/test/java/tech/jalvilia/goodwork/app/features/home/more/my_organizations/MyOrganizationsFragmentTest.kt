/*
 * Checks that a user in two organizations sees both listed, and that picking one restarts Home
 * with it as the current organization. The first sign-up creates Alpha. The second creates Beta,
 * passing the first phone with signIn = false, and join is then called with that phone. The
 * outcome is read in two places: the activity Robolectric records as started next, and an
 * AppSession built over the app's prefs.
 */
package tech.jalvilia.goodwork.app.features.home.more.my_organizations

import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.jalvilia.goodwork.app.App
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport.top
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport.waitFor
import tech.jalvilia.goodwork.app.features.home.more.texts

@RunWith(RobolectricTestRunner::class)
class MyOrganizationsFragmentTest {
    @Before
    fun setUp() = MoreTestSupport.start()

    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun listsMyOrganizationsAndSwitchesToAnother() {
        MoreTestSupport.signUp("+15550000006", "Alpha")
        MoreTestSupport.signUp("+15550000007", "Beta", "+15550000006", signIn = false)
        MoreTestSupport.join("+15550000006")
        MoreTestSupport.open(MyOrganizationsFragment.newInstance()).use { scenario ->
            val screen = top<MyOrganizationsFragment>(scenario)
            // Waits until both rows are bound, since an unbound position yields null and the list
            // would be shorter than 2. It then takes the row whose texts include Beta.
            val beta = waitFor {
                (0..1).mapNotNull { screen.binding.rvData.findViewHolderForAdapterPosition(it) }.takeIf { it.size == 2 }
                    ?.first { "Beta" in it.itemView.texts() }
            }
            beta.itemView.performClick()
            // onActivity runs the read on the main thread. nextStartedActivity stays null until
            // the click starts an activity, so the block returns null and waitFor keeps polling.
            val started = waitFor { var i: android.content.Intent? = null; scenario.onActivity { i = shadowOf(it).nextStartedActivity }; i }
            assertEquals(HomeActivity::class.java.name, started.component?.className)
            val app = ApplicationProvider.getApplicationContext<App>()
            // A new AppSession over the app's prefs reads the current organization the switch left
            // behind.
            assertEquals("Beta", AppSession(app, AppPrefs(app)).getCurrentOrganization()?.name)
        }
    }
}
