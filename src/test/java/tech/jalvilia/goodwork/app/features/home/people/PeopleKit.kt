/*
 * Sets up one signed-in owner for the people tests. The setup logs in over plain HTTP, runs the
 * wizard that creates the organization and its invitations, then logs in again. The user,
 * organization and organization-level account from that answer are written into AppPrefs, fetched
 * from Koin, so Home opens as that owner. http sends every request made here. The companion
 * remembers the last opened Home so that a new one destroys it first, and it also holds a polling
 * waitFor and view search helpers.
 */
package tech.jalvilia.goodwork.app.features.home.people

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.BackendServer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.features.home.HomeActivity

/** An owner with an organization on the backend stand-in, signed in on the device as the app stores it. */
class PeopleKit(phone: String, vararg invites: String) {
    val token: String
    val org: JsonObject

    init {
        // Login takes two calls. The first starts the login, and the confirm call sends the code
        // returned by BackendServer.lastCodeFor(phone); the confirm answer is the user object.
        val signIn = {
            http("POST", "api/auth/login", null, """{"phone":"$phone"}""")
            http("POST", "api/auth/login/confirm", null, """{"phone":"$phone","auth_code":"${BackendServer.lastCodeFor(phone)}"}""").asJsonObject
        }
        token = signIn()["api_token"].asString
        // Each invite phone becomes one JSON object named "Guest " plus the phone. For example,
        // "+1" gives {"phone":"+1","name":"Guest +1"}. With no invites the array is empty.
        val invitations = invites.joinToString(",") { """{"phone":"$it","name":"Guest $it"}""" }
        http("POST", "api/auth/wizard", token, """{"user":{"name":"Ann"},"organization":{"name":"Acme"},"invitations":[$invitations]}""")
        // Logs in a second time, so the answer includes the organization and account that the
        // wizard created.
        val user = signIn()
        org = user["organizations"].asJsonArray[0].asJsonObject
        val prefs = KoinJavaComponent.get(AppPrefs::class.java)
        Settings.Secure.putString(prefs.context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        prefs.saveForType(AppPrefs.ARG_CURRENT_ACCOUNT_APP_LEVEL, user)
        prefs.saveForType(AppPrefs.ARG_CURRENT_ORGANIZATION, org)
        prefs.saveForType(AppPrefs.ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL, user["accounts"].asJsonArray[0].asJsonObject)
    }

    /**
     * Path prefix for this organization's endpoints, built from the id in the saved organization
     * object.
     */
    val orgPath get() = "api/organizations/${org["id"].asInt}"

    /**
     * The accounts endpoint answers with an object whose "invited" array is returned as a list of
     * objects.
     */
    fun invited(): List<JsonObject> = http("GET", "$orgPath/accounts", token).asJsonObject["invited"].asJsonArray.map { it.asJsonObject }

    /**
     * Sends one request and parses the whole answer as JSON. The token, when given, goes in as a
     * Bearer header. A body turns on output before it is written. An error status makes
     * inputStream throw, which fails the calling test.
     */
    fun http(method: String, path: String, token: String?, body: String? = null): JsonElement {
        val c = URL(BackendServer.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        body?.let { c.doOutput = true; c.outputStream.write(it.toByteArray()) }
        return JsonParser.parseString(c.inputStream.readBytes().decodeToString())
    }

    /** Home with [screen] opened over it, as the people tab opens its screens; an earlier test's Home closes first. */
    fun open(screen: Fragment): HomeActivity =
        home().also { it.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow() }

    /**
     * opened lives in the companion and outlives each test instance, so the previous Home is
     * destroyed here before the new one is built and set up.
     */
    fun home(): HomeActivity {
        opened?.destroy()
        return Robolectric.buildActivity(HomeActivity::class.java).setup().also { opened = it }.get()
    }

    companion object {
        private var opened: ActivityController<HomeActivity>? = null

        /**
         * Idles the main looper and then checks the condition. It tries up to 100 times, 50 ms
         * apart, so about 5 seconds, and then fails with "timed out".
         */
        fun waitFor(condition: () -> Boolean) {
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                Thread.sleep(50)
            }
            error("timed out")
        }

        /**
         * Depth-first search that checks this view first and then each child in order. It returns
         * the first TextView whose text equals text exactly, or null.
         */
        fun View.withText(text: String): View? = when {
            this is TextView && this.text.toString() == text -> this
            this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
            else -> null
        }

        /** The row of the open popup menu that shows [text]. */
        fun popupRow(activity: Activity, text: String) =
            Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views.last().withText(text)!!
    }
}
