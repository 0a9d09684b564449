/*
 * Checks that editing the name and email on the organization-level profile screen updates both the
 * backend account and the session's current organization account. The flow waits for the loaded
 * name, taps edit, fills both fields and saves. It then polls first the backend store and then the
 * session, since each update arrives asynchronously.
 */
package tech.jalvilia.goodwork.app.features.home.more.my_profile_in_org

import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.store
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.jalvilia.goodwork.app.App
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport.top
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport.waitFor
import tech.jalvilia.goodwork.app.features.home.more.texts

@RunWith(RobolectricTestRunner::class)
class MyProfileInFragmentTest {
    @Before
    fun setUp() = MoreTestSupport.start()

    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun editsMyNameAndEmailInTheOrganization() {
        MoreTestSupport.signUp("+15550000009", "Widgets Inc")
        MoreTestSupport.open(MyProfileInFragment.newInstance()).use { scenario ->
            val screen = top<MyProfileInFragment>(scenario)
            waitFor { screen.view?.texts()?.takeIf { "Olga Owner" in it } }
            screen.binding.tvEdit.performClick()
            screen.binding.etName.text = "Olga K."
            screen.binding.etEmail.text = "olga.k@widgets.example"
            screen.binding.btnSave.performClick()
            // The account is looked up by its new name, so the wait ends only once the save has
            // reached the store. The email is then compared on that same record.
            val account = waitFor { store.accounts.firstOrNull { it.name == "Olga K." } }
            assertEquals("olga.k@widgets.example", account.email)
            val app = ApplicationProvider.getApplicationContext<App>()
            // The session is checked on its own, so the test also fails when only the backend
            // changed.
            waitFor { AppSession(app, AppPrefs(app)).getCurrentOrganizationAccount()?.name == "Olga K." }
        }
    }
}
