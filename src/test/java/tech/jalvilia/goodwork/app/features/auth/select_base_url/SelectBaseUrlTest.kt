/*
 * Opens the base-URL screen from the first sign-in step, switches from the preselected second
 * option to the first and saves. It then expects the choice stored as server type 100 and the
 * activity finishing and restarting itself. Once the test property is cleared, App.getBaseUrl must
 * return the address for that choice.
 */
package tech.jalvilia.goodwork.app.features.auth.select_base_url

import androidx.navigation.findNavController
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.jalvilia.goodwork.app.App
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.features.auth.AuthActivity
import tech.jalvilia.goodwork.app.features.auth.AuthKit
import tech.jalvilia.goodwork.app.features.auth.AuthKit.destination
import tech.jalvilia.goodwork.app.features.auth.AuthKit.idle
import tech.jalvilia.goodwork.app.features.auth.AuthKit.screen

@RunWith(RobolectricTestRunner::class)
class SelectBaseUrlTest {
    @Before fun start() = AuthKit.startBackend()
    @After fun stop() = BackendServer.stop()

    /** Nothing in the app navigates to this screen; the test opens its nav-graph destination itself. */
    @Test
    fun switchesToTheTestingServerAndStartsOver() {
        val a = AuthKit.launch()
        idle { a.destination() == R.id.signInStep1Fragment }
        a.findNavController(R.id.nav_host_fragment).navigate(R.id.selectBaseUrlFragment)
        idle { a.destination() == R.id.selectBaseUrlFragment }
        val b = a.screen<SelectBaseUrlFragment>().binding
        assertTrue(b.url2.isChecked)
        b.url1.performClick()
        b.btnSave.performClick()
        assertEquals(100, AppPrefs(a).getForType<Int>("SERVER_TYPE"))
        assertTrue(a.isFinishing)
        assertEquals(AuthActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        // With the property cleared, the expected result is the URL for the saved server type
        // rather than the local server's address.
        System.clearProperty("goodwork.baseUrl")
        assertEquals("https://api.dev.service.example/", App.getBaseUrl(a))
    }
}
