/*
 * Drives the auth and user repositories from Koin against the local BackendServer through a full
 * sign-in. A wrong code must produce a field error, and a first sign-in yields a user with no
 * accounts. The wizard then creates an organization, and a later sign-in returns the named user
 * with tokens and exactly one account. Finally, a session registered for that account is read
 * back.
 */
package tech.jalvilia.goodwork.app.data

import backend.BackendServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.models.OrganizationRequest
import tech.jalvilia.goodwork.app.data.models.User
import tech.jalvilia.goodwork.app.data.models.requests.LoginConfirmRequest
import tech.jalvilia.goodwork.app.data.models.requests.LoginRequest
import tech.jalvilia.goodwork.app.data.models.requests.UpdateSessionRequest
import tech.jalvilia.goodwork.app.data.models.requests.WizardRequest
import tech.jalvilia.goodwork.app.data.repositories.AuthRepo
import tech.jalvilia.goodwork.app.data.repositories.UserRepo
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs

@RunWith(RobolectricTestRunner::class)
class SignInBackendTest {
    companion object {
        /**
         * The base URL property is set once for the class before any test runs, and the server is
         * stopped after all of them.
         */
        @BeforeClass @JvmStatic
        fun startBackend() {
            System.setProperty("goodwork.baseUrl", BackendServer.start())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    private val phone = "+15551234567"
    private val auth = get(AuthRepo::class.java)

    /**
     * Requests a code, then confirms with code applied to the last code the server issued for the
     * phone. A test can therefore pass the code unchanged or alter it. Returns the first value of
     * the confirm flow.
     */
    private fun signIn(code: (String) -> String) = runBlocking {
        auth.login(LoginRequest(phone)).first()
        auth.loginConfirm(LoginConfirmRequest().apply { phone = this@SignInBackendTest.phone; authCode = code(BackendServer.lastCodeFor(this@SignInBackendTest.phone)!!) }).first()
    }

    @Test
    fun signInWithSmsCode() {
        val screen = object : BaseViewModel() {}
        // Prefixing 0 makes the code wrong. The thrown error goes to handleServerError so the
        // assertion can read the field error it posts.
        screen.handleServerError(null, runCatching { signIn { "0$it" } }.exceptionOrNull()!!, true)
        assertEquals("The auth code is invalid.", screen.onServerError.value?.content?.errors?.authCode?.get(0))

        val newUser = signIn { it }
        assertEquals(0, newUser.accounts?.size)
        get(AppPrefs::class.java).saveForType("ARG_CURRENT_ACCOUNT_APP_LEVEL", newUser)
        val wizard = WizardRequest().apply {
            user = User().apply { name = "Ann"; email = "ann@example.com" }
            organizationRequest = OrganizationRequest().apply { name = "Acme"; emailRequired = false }
        }
        runBlocking { auth.createOrganization(wizard).first() }

        // Signs in again, since the first sign-in's user predates the organization.
        val user = signIn { it }
        val account = user.accounts!!.single()
        assertEquals("Ann", user.name)
        assertNotNull(user.apiToken)
        assertNotNull(account.apiToken)
        assertEquals("Acme", user.organizations?.single()?.name)
        val users = get(UserRepo::class.java)
        val request = UpdateSessionRequest().apply { deviceId = "device-1"; pushToken = "push-1" }
        runBlocking { users.createSession(user.id, account.id, request).first() }
        // Reads the accounts back and expects exactly one account with exactly one session;
        // single() throws on zero or several.
        assertEquals("device-1", runBlocking { users.getUserAccounts(user.id).first() }.single().sessions.single().deviceId)
    }
}
