/*
 * Checks that saving the edit-organization form renames the organization, sets its email-required
 * flag and uploads a new logo. The test opens the select screen on the More tab and moves on to
 * the settings form. It fills in the name and checkbox and answers the image picker with a local
 * file. After saving, it checks both the server store and the organization that AppSession reads
 * back from prefs.
 */
package tech.jalvilia.goodwork.app.features.home.more.edit_organization

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.store
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
    fun renamesTheOrganizationAndSetsItsLogo() {
        MoreTestSupport.signUp("+15550000008", "Widgets Inc")
        MoreTestSupport.open(EditOrganizationSelectFragment.newInstance()).use { scenario ->
            top<EditOrganizationSelectFragment>(scenario).binding.tvChangeOrgSettings.performClick()
            val screen = top<EditOrganizationFragment>(scenario)
            screen.binding.etName.text = "Widgets Ltd"
            screen.binding.cbEmailRequired.isChecked = true
            screen.selectImageBinding.flSelectImage.performClick()
            // Robolectric launches no picker, so the test writes a 64-byte file into the cache dir
            // and delivers it as an OK result to the intent the fragment started.
            scenario.onActivity { a ->
                val file = File(a.cacheDir, "logo.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
                shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            }
            screen.binding.btnSave.performClick()
            // The save call is asynchronous, so the test polls the store until an organization
            // carries the new name.
            val org = waitFor { store.orgs.firstOrNull { it.name == "Widgets Ltd" } }
            assertTrue(org.emailRequired)
            // The organization's logo field holds the id of the uploaded file, which must keep the
            // picked file's name.
            assertEquals("logo.png", store.files.single { it.id == org.logo }.name)
            // Blocks until the select screen is resumed on top again, i.e. the form closed after
            // saving.
            top<EditOrganizationSelectFragment>(scenario)
            val app = ApplicationProvider.getApplicationContext<App>()
            val saved = AppSession(app, AppPrefs(app)).getCurrentOrganization()
            assertEquals("Widgets Ltd", saved?.name)
            // The locally stored logo path must reference the uploaded file id, not only the
            // server record.
            assertTrue(saved?.logoPath!!.contains("${org.logo}"))
        }
    }
}
