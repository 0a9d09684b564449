package tech.jalvilia.goodwork.app.features.auth.sign_up

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.store
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.models.requests.LoginConfirmRequest
import tech.jalvilia.goodwork.app.data.models.requests.LoginRequest
import tech.jalvilia.goodwork.app.features.auth.AuthActivity
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.CreateOrganizationStep1Fragment
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.CreateOrganizationStep3Fragment
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.InvitePeopleFragment
import tech.jalvilia.goodwork.app.features.auth.sign_up.step1.SignUpStep1Fragment
import tech.jalvilia.goodwork.app.features.auth.sign_up.step1.SignUpStep1ViewModel
import tech.jalvilia.goodwork.app.features.home.HomeActivity

@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    @Before
    fun start() {
        System.setProperty("goodwork.baseUrl", BackendServer.start())
        val resolver = ApplicationProvider.getApplicationContext<Context>().contentResolver
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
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

    private fun <T> waitFor(get: () -> T?): T {
        repeat(200) { idle(1); get()?.let { return it } }
        error("timed out")
    }

    /** What sign-in leaves behind for a new user: the app-level user with its token. */
    private fun signIn(vm: SignUpStep1ViewModel, phone: String) = runBlocking {
        vm.authRepo.login(LoginRequest(phone)).collect {}
        val confirm = LoginConfirmRequest().apply { this.phone = phone; authCode = BackendServer.lastCodeFor(phone) }
        vm.appSession.appPrefs.saveForType("ARG_CURRENT_ACCOUNT_APP_LEVEL", vm.authRepo.loginConfirm(confirm).first())
    }

    /** Sign-up step 1 and the organization's name and logo, up to the invitations. */
    private fun toInvitations(a: AuthActivity, phone: String): InvitePeopleFragment {
        val f = a.page() as SignUpStep1Fragment
        signIn(f.viewModel, phone)
        f.binding.etName.text = "Ann Lee"
        f.binding.btnSignIn.performClick()
        idle()
        val o = a.page() as CreateOrganizationStep1Fragment
        o.binding.etName.text = "Acme"
        o.selectImageBinding.flSelectImage.performClick()
        pick(a, "logo.png")
        o.binding.btnNext.performClick()
        idle()
        return a.page() as InvitePeopleFragment
    }

    private fun home(a: Activity) = waitFor { shadowOf(a).nextStartedActivity }.component?.className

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

    @Test
    fun createsTheOrganizationAndOpensHome() = signUp { a ->
        val invite = toInvitations(a, "+380501112233")
        invite.binding.tvSkip.performClick()
        idle()
        (a.page() as CreateOrganizationStep3Fragment).binding.tvSkip.performClick()
        assertEquals(HomeActivity::class.java.name, home(a))
        val prefs = invite.viewModel.appPrefs
        assertEquals("Acme", prefs.getForType<OrganizationResponse>("ARG_CURRENT_ORGANIZATION")?.name)
        assertEquals("Ann Lee", prefs.getForType<OrganizationUser>("ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL")?.name)
        assertEquals("Acme", store.orgs.single().name)
        assertEquals("logo.png", invite.viewModel.appSession.signUpTempData.organizationAvatar?.name)
    }
}
