/*
 * Holds the shared fixtures for the More-screen tests: it drives the in-process BackendServer over
 * HTTP, writes the signed-in state into AppPrefs, and launches HomeActivity on the More tab. A
 * test calls start() first, and that points the app's base URL at the server. Next comes signUp(),
 * optionally followed by join(), and then home() or open(). top() and waitFor() then poll the main
 * looper until the expected screen or backend state appears. The in-memory backend store is read
 * directly by join() and by the tests' assertions.
 */
package tech.jalvilia.goodwork.app.features.home.more

import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import tech.jalvilia.goodwork.app.App
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.navigation.BaseParentFragment
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import java.time.Duration

/** Signs up an owner on the backend stand-in and opens a More screen in Home. */
object MoreTestSupport {
    /**
     * Page index of the More tab in Home's ViewPager; home() selects it and top() reads that
     * page's child fragments.
     */
    const val TAB_MORE = 4

    private val http = OkHttpClient()

    fun start() {
        // The app reads this system property as its server URL, so it must be set before any
        // activity is launched.
        System.setProperty("goodwork.baseUrl", BackendServer.start())
    }

    fun call(method: String, path: String, token: String?, body: Any? = null): JsonElement {
        // The body goes through Gson and is then re-parsed into compact JSON text; a null body
        // sends a request with no body.
        val rb = body?.let { JsonParser.parseString(com.google.gson.Gson().toJson(it)).toString().toRequestBody("application/json".toMediaType()) }
        // Leading slashes are stripped so that "/api/x" and "api/x" give the same URL after
        // baseUrl.
        val req = Request.Builder().url(BackendServer.baseUrl + path.trimStart('/')).method(method, rb)
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
        // Every response is parsed as JSON whatever its status code; use() closes the response
        // after the body is read.
        return http.newCall(req).execute().use { JsonParser.parseString(it.body!!.string()) }
    }

    /**
     * Runs the two-step phone login, feeding the code the server last issued for this phone into
     * the confirm call. Returns the confirm response, which carries api_token.
     */
    fun user(phone: String): JsonObject {
        call("POST", "api/auth/login", null, mapOf("phone" to phone))
        return call("POST", "api/auth/login/confirm", null, mapOf("phone" to phone, "auth_code" to BackendServer.lastCodeFor(phone))).asJsonObject
    }

    /** The owner of a new organization, with the invited phones; signed in on the device. */
    fun signUp(phone: String, org: String, vararg invited: String, signIn: Boolean = true): JsonObject {
        val token = user(phone).get("api_token").asString
        // Each invited phone is named "Member <phone>", and the people and team tests look members
        // up by that name.
        val w = call("POST", "api/auth/wizard", token, mapOf(
            "user" to mapOf("name" to "Olga Owner"), "organization" to mapOf("name" to org),
            "invitations" to invited.map { mapOf("phone" to it, "name" to "Member $it") },
        )).asJsonObject
        if (signIn) save(w.getAsJsonObject("user"), w.getAsJsonObject("organization"), w.getAsJsonObject("account"))
        return w
    }

    /** The invited member joins; the owner's stored organization is read again. Returns the member's account id. */
    fun join(phone: String): Int {
        // Flags the latest account for this phone as joined directly in the server store, with no
        // app or HTTP step.
        val a = backend.store.accounts.last { it.phone == phone }
        a.statusId = backend.JOINED
        val app = ApplicationProvider.getApplicationContext<App>()
        val prefs = AppPrefs(app)
        // Needs save() to have run, because the owner's organization id and token come from the
        // stored account entry.
        val me = JsonParser.parseString(prefs.getString(app, "ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL")).asJsonObject
        // The organization is re-fetched after the status change and written back, so screens read
        // the member list that includes the joined member.
        prefs.putString(app, "ARG_CURRENT_ORGANIZATION", call("GET", "api/organizations/${me.get("organization_id")}", me.get("api_token").asString).toString())
        return a.id
    }

    fun save(user: JsonObject, org: JsonObject, account: JsonObject) {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The device id is set to the same value that is sent below as device_id, so the
        // registered session matches this device.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val prefs = AppPrefs(app)
        prefs.putString(app, "ARG_CURRENT_ACCOUNT_APP_LEVEL", user.toString())
        prefs.putString(app, "ARG_CURRENT_ORGANIZATION", org.toString())
        prefs.putString(app, "ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL", account.toString())
        // Registers a device session for the account; MoreFragmentTest relies on this when it
        // checks sessions before and after logout.
        call("POST", "api/users/${user.get("id")}/accounts/${account.get("id")}/sessions", account.get("api_token").asString,
            mapOf("device_id" to "device-1"))
    }

    /** Opens Home on its More tab and pushes the screen there, as MoreFragment does. */
    fun open(fragment: Fragment): ActivityScenario<HomeActivity> =
        home().onActivity { (it.adapter.getFragment(TAB_MORE) as BaseParentFragment).addFragment(fragment) }

    /** Opens Home on its More tab. */
    fun home(): ActivityScenario<HomeActivity> =
        ActivityScenario.launch(HomeActivity::class.java).onActivity {
            // Selecting the tab and flushing pending transactions makes the More page's fragment
            // exist before the scenario is returned.
            it.binding.vpData.currentItem = TAB_MORE
            it.supportFragmentManager.executePendingTransactions()
        }

    /** The screen on top of the host once it shows. */
    inline fun <reified F : Fragment> top(scenario: ActivityScenario<HomeActivity>): F = waitFor {
        var f: Fragment? = null
        // onActivity runs on the main thread, so the result is carried out through a local
        // variable. The last child fragment is the screen most recently pushed on the More tab.
        scenario.onActivity { a -> f = a.adapter.getFragment(TAB_MORE).childFragmentManager.fragments.lastOrNull() }
        (f as? F)?.takeIf { it.isResumed }
    }

    /**
     * Polls up to 300 times. Each pass advances the main looper by 100 ms, then waits 30 ms of
     * real time. A null or false result keeps it waiting, and any other value is returned. Boolean
     * checks therefore finish on true, and the loop gives up after about 9 s of real time.
     */
    fun <T> waitFor(what: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            what()?.let { if (it != false) return it }
            Thread.sleep(30)
        }
        // The timeout message lists the users in the server store to help show how far setup got.
        error("timed out: ${backend.store.users.map { it.name + "/" + it.email }}")
    }
}

/**
 * Collects TextView texts, EditTexts included, in depth-first child order; views that are neither
 * TextView nor ViewGroup add nothing.
 */
fun View.texts(): List<String> = when (this) {
    is android.widget.TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
