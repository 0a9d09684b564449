package tech.jalvilia.goodwork.app.features.home.more.edit_organization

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
import tech.jalvilia.goodwork.app.App
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport.top
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport.waitFor

@RunWith(RobolectricTestRunner::class)
class EditOrganizationFragmentTest {
    @Before
    fun setUp() = MoreTestSupport.start()

    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun renamesTheOrganizationAndRequiresEmails() {
        MoreTestSupport.signUp("+15550000008", "Widgets Inc")
        MoreTestSupport.open(EditOrganizationSelectFragment.newInstance()).use { scenario ->
            top<EditOrganizationSelectFragment>(scenario).binding.tvChangeOrgSettings.performClick()
            val screen = top<EditOrganizationFragment>(scenario)
            screen.binding.etName.text = "Widgets Ltd"
            screen.binding.cbEmailRequired.isChecked = true
            screen.binding.btnSave.performClick()
            val org = waitFor { store.orgs.firstOrNull { it.name == "Widgets Ltd" } }
            assertTrue(org.emailRequired)
            val app = ApplicationProvider.getApplicationContext<App>()
            waitFor { AppSession(app, AppPrefs(app)).getCurrentOrganization()?.name == "Widgets Ltd" }
            assertEquals(true, AppSession(app, AppPrefs(app)).getCurrentOrganization()?.emailRequired)
        }
    }
}
