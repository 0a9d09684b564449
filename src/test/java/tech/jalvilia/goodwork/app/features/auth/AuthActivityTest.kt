/*
 * Launches the launcher activity and checks that navigation settles on the first sign-in step. The
 * loop runs 50 rounds of a 50 ms sleep and a main-looper idle, so background work that posts back
 * can progress. The destination read in the last round is the one asserted.
 */
package tech.jalvilia.goodwork.app.features.auth

import android.os.Looper
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.jalvilia.goodwork.app.R

@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {

    @Test
    fun startsFromTheLauncherAndReachesSignIn() {
        ActivityScenario.launch(AuthActivity::class.java).use { scenario ->
            var destination: Int? = null
            repeat(50) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
                scenario.onActivity { destination = it.findNavController(R.id.nav_host_fragment).currentDestination?.id }
            }
            assertEquals(R.id.signInStep1Fragment, destination)
        }
    }
}
