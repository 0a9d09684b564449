/*
 * Sets up the signed-in state that the chat tests run against, using the app's own AuthRepo calls
 * and the SendbirdChat connection. signUp gives the device a fixed id, signs Ann in at the app
 * level, creates the "Acme" organization with two invitations, and then calls signInAs. signInAs
 * stores the user, the user's only account and the user's only organization in the app
 * preferences, then connects Sendbird as that account. signIn is the two-step phone login that
 * both of them share. idle pumps the Robolectric main looper until a condition holds or the rounds
 * run out.
 */
package tech.jalvilia.goodwork.app.features.home.chats

import android.os.Looper
import android.provider.Settings
import backend.BackendServer
import com.sendbird.android.SendbirdChat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.AppUser
import tech.jalvilia.goodwork.app.data.models.Contact
import tech.jalvilia.goodwork.app.data.models.OrganizationRequest
import tech.jalvilia.goodwork.app.data.models.User
import tech.jalvilia.goodwork.app.data.models.requests.LoginConfirmRequest
import tech.jalvilia.goodwork.app.data.models.requests.LoginRequest
import tech.jalvilia.goodwork.app.data.models.requests.WizardRequest
import tech.jalvilia.goodwork.app.data.repositories.AuthRepo

/** Ann signs up "Acme" inviting Bob and Cat, and is left signed into it, as sign-in leaves the session. */
object ChatsTestSession {
    /**
     * Ann is signed in before the organization exists and again afterwards. signInAs requires
     * exactly one account and one organization, and single() throws until createOrganization has
     * produced them.
     */
    fun signUp(): AppSession {
        val auth = get(AuthRepo::class.java)
        val session = get(AppSession::class.java)
        // Writes ANDROID_ID into the Robolectric secure settings so every run reports the same
        // device id.
        Settings.Secure.putString(session.appPrefs.context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        session.appPrefs.saveForType("ARG_CURRENT_ACCOUNT_APP_LEVEL", signIn("+15551230001"))
        // first() blocks this thread until the flow's first value arrives, so the organization
        // exists before signInAs runs.
        runBlocking {
            auth.createOrganization(WizardRequest().apply {
                user = User().apply { name = "Ann" }
                organizationRequest = OrganizationRequest().apply { name = "Acme"; emailRequired = false }
                invitations = listOf(Contact(name = "Bob", phone = "+15551230002"), Contact(name = "Cat", phone = "+15551230003"))
            }).first()
        }
        signInAs("+15551230001")
        return session
    }

    /** The person with [phone] signs in to their one organization, which the app and Sendbird then use. */
    fun signInAs(phone: String) {
        val session = get(AppSession::class.java)
        val user = signIn(phone)
        session.appPrefs.saveForType("ARG_CURRENT_ACCOUNT_APP_LEVEL", user)
        // single() throws if the user has zero accounts or more than one. The same holds for
        // organizations on the next line.
        session.appPrefs.saveForType("ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL", user.accounts!!.single())
        session.appPrefs.saveForType("ARG_CURRENT_ORGANIZATION", user.organizations!!.single())
        // The connect callback is ignored. The only wait for the connection is the idle rounds
        // that follow.
        SendbirdChat.connect(user.accounts!!.single().id.toString(), user.accounts!!.single().sendbirdToken!!) { _, _ -> }
        idle()
    }

    /**
     * login asks the backend to issue a code for the phone. loginConfirm then sends the code that
     * BackendServer last recorded for that phone, and the confirmed AppUser is the result.
     */
    private fun signIn(phone: String): AppUser = runBlocking {
        val auth = get(AuthRepo::class.java)
        auth.login(LoginRequest(phone)).first()
        auth.loginConfirm(LoginConfirmRequest().apply { this.phone = phone; authCode = BackendServer.lastCodeFor(phone) }).first()
    }

    /**
     * Runs up to 60 rounds of draining the main looper, checking until, and sleeping 50 ms. A
     * timeout returns silently, so the caller's assertions must catch it. With the default
     * condition all 60 rounds run, which is about 3 s of sleeping.
     */
    fun idle(until: () -> Boolean = { false }) {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(50)
        }
    }
}
