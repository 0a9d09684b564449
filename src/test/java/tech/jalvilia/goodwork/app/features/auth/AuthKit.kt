/*
 * Test helpers around AuthActivity: a polling wait that runs the main looper, accessors for the
 * current navigation destination and fragment, and steps that fill the phone and code screens.
 * call and organization talk to the server directly over HTTP, so tests can set up accounts and
 * organizations without the UI.
 */
package tech.jalvilia.goodwork.app.features.auth

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.features.auth.sign_in.SignInFragment
import tech.jalvilia.goodwork.app.features.auth.sign_in_step_2.SignInStep2Fragment
import tech.jalvilia.goodwork.app.features.home.HomeActivity

/** Drives the auth screens against the backend stand-in; organizations are made through its wizard endpoint. */
object AuthKit {
    /** Starts the backend and gives the device the id a real one has. */
    fun startBackend() {
        System.setProperty("goodwork.baseUrl", BackendServer.start())
        // Writes a fixed ANDROID_ID into Robolectric's settings, so code reading the device id
        // gets a known value that tests can match in stored sessions.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c1e2b7d4e60")
    }

    /**
     * Idles the main looper, then checks the condition, up to 200 times with 50 ms sleeps (about
     * 10 s). On timeout it fails with the latest toast text, to show what the app reported.
     */
    fun idle(until: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(50)
        }
        error("timed out; last toast: ${lastToast()}")
    }

    /**
     * Reads the text through the app's toast layout, so a toast without tv_toast_text gives null.
     */
    fun lastToast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast_text)?.text?.toString()

    /**
     * setup() takes the activity through create, start, resume and visible before returning it.
     */
    fun launch(intent: Intent? = null): AuthActivity =
        Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()

    fun AuthActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    /**
     * Returns the fragment the NavHost currently shows. The cast is unchecked, so a wrong F fails
     * only where the result is used as F.
     */
    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment> AuthActivity.screen(): F =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as F

    /** Picks Ukraine in the country sheet, types the number and taps Next. */
    fun AuthActivity.enterPhone(number: String) {
        idle { destination() == R.id.signInStep1Fragment }
        val field = screen<SignInFragment>().binding.etPhone.binding
        // Opens the country picker dialog; its first row is then tapped, and the code label must
        // turn to +380.
        field.llCountry.performClick()
        // A lambda, so each call re-reads the latest dialog and view holder instead of keeping a
        // stale one.
        val row = { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rv_data)?.findViewHolderForAdapterPosition(0)?.itemView }
        idle { row() != null }
        row()!!.performClick()
        idle { field.tvCode.text.toString() == "+380" }
        // The number is typed without the country code, which the screen shows separately.
        field.etPhone.setText(number)
        findViewById<View>(R.id.btn_next).performClick()
    }

    fun AuthActivity.enterCode(code: () -> String?) {
        // code is called only after the screen is reached, so it sees the code the server issued
        // for the latest login request.
        idle { destination() == R.id.signInStep2Fragment }
        val b = screen<SignInStep2Fragment>().binding
        b.codeView.setText(code())
        b.btnSignIn.performClick()
    }

    /** Waits for the app to leave for Home and returns the organization it stored as current. */
    fun AuthActivity.awaitHome(): String? {
        // Waits until an activity start is recorded, then asserts it is Home and that this
        // activity is finishing.
        idle { shadowOf(this).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(this).nextStartedActivity.component?.className)
        assertTrue(isFinishing)
        // Reads the stored organization through a fresh AppPrefs on this activity.
        return AppPrefs(this).getForType<OrganizationResponse>("ARG_CURRENT_ORGANIZATION")?.name
    }

    fun call(path: String, body: String, token: String? = null): JsonObject {
        val c = URL(BackendServer.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        // The body is encoded as UTF-8, Kotlin's default for toByteArray.
        c.outputStream.use { it.write(body.toByteArray()) }
        // Status 300 and above is read from the error stream so server error JSON can be parsed
        // too. An empty body gives an empty object, while non-object JSON throws.
        val text = (if (c.responseCode < 300) c.inputStream else c.errorStream)?.reader()?.readText().orEmpty()
        return if (text.isEmpty()) JsonObject() else JsonParser.parseString(text).asJsonObject
    }

    /** Creates an organization owned by [phone], inviting [invites], and returns the wizard's answer. */
    fun organization(phone: String, name: String, vararg invites: String): JsonObject {
        call("api/auth/login", """{"phone":"$phone"}""")
        val code = BackendServer.lastCodeFor(phone)
        // Throws if the confirm answer has no api_token, as when the code is rejected.
        val token = call("api/auth/login/confirm", """{"phone":"$phone","auth_code":"$code"}""")["api_token"].asString
        // Each invited phone becomes one invitation object; no invites give an empty array.
        val invitations = invites.joinToString(",") { """{"phone":"$it","name":"Guest $it"}""" }
        return call("api/auth/wizard", """{"user":{"name":"Olena"},"organization":{"name":"$name"},"invitations":[$invitations]}""", token)
    }
}
