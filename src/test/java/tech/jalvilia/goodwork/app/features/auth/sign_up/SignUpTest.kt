package tech.jalvilia.goodwork.app.features.auth.sign_up

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.features.auth.AuthActivity
import tech.jalvilia.goodwork.app.features.auth.sign_up.step1.SignUpStep1Fragment

@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    @Before
    fun start() {
        System.setProperty("goodwork.baseUrl", BackendServer.start())
    }

    @After
    fun stop() = BackendServer.stop()

    private fun idle(times: Int = 10) = repeat(times) {
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun AuthActivity.page(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun AuthActivity.at() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    private fun pick(a: Activity, name: String) {
        val file = File(a.cacheDir, name).apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val request = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun signUp(block: (AuthActivity) -> Unit) =
        ActivityScenario.launch<AuthActivity>(AuthActivity.getIntent(ApplicationProvider.getApplicationContext(), 1))
            .use { idle(); it.onActivity(block); Unit }

    @Test
    fun signUpAsksForTheNameAndKeepsNameEmailAndPhoto() = signUp { a ->
        val f = a.page() as SignUpStep1Fragment
        f.binding.btnSignIn.performClick()
        assertEquals(a.getString(R.string.name_is_required), f.binding.etName.textInputLayout.error)
        assertEquals(R.id.signUpStep1Fragment, a.at())
        f.binding.etName.text = "Ann Lee"
        f.binding.etEmail.text = "ann@example.com"
        f.selectImageBinding.flSelectImage.performClick()
        pick(a, "me.png")
        f.binding.btnSignIn.performClick()
        idle()
        assertEquals(R.id.createOrganizationStep1Fragment, a.at())
        val data = f.viewModel.appSession.signUpTempData
        assertEquals("Ann Lee" to "ann@example.com", data.user.name to data.user.email)
        assertEquals("me.png", data.userAvatar?.name)
    }
}
