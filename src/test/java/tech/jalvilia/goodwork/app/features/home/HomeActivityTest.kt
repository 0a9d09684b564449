/*
 * Tests HomeActivity on Robolectric against one backend started for the whole class. Any test that
 * changes backend state such as requiredAppVersion must restore it. Users are created through raw
 * HTTP calls in signUp, then stored in the app's preferences by seed, as sign-in would store them.
 * Activities are built through open, which records each controller so the After step closes it.
 * The tests cover tab roots and back handling, the refresh on start, upgrade prompts by required
 * version, logout on a rejected token, and switching organization from a chat push.
 */
package tech.jalvilia.goodwork.app.features.home

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import backend.BackendServer
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.UserMessageCreateParams
import java.net.HttpURLConnection
import java.net.URL
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.navigation.BaseParentFragment
import tech.jalvilia.goodwork.app.features.home.chats.ChatsFragment
import tech.jalvilia.goodwork.app.features.home.library.LibraryFragment
import tech.jalvilia.goodwork.app.features.home.more.MoreFragment
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport.TAB_MORE
import tech.jalvilia.goodwork.app.features.home.more.my_profile_in_org.MyProfileInFragment
import tech.jalvilia.goodwork.app.features.home.people.PeopleFragment
import tech.jalvilia.goodwork.app.features.home.tasks.TasksFragment
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.features.auth.AuthActivity

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The server's address is published as the goodwork.baseUrl system property before any
            // screen is created.
            System.setProperty("goodwork.baseUrl", BackendServer.start())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    /**
     * Controllers of every activity a test opened, all closed after it.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /** A static session event would reach the screens of earlier tests too, so they are closed. */
    @After
    fun closeScreens() = opened.forEach { it.close() }

    /**
     * setup() drives the activity through create, start, resume and visible; a null intent leaves
     * Robolectric to build a default one.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()

    /**
     * Both are looked up in Koin on each read rather than held in fields.
     */
    private val appPrefs get() = KoinJavaComponent.get(AppPrefs::class.java)
    private val appSession get() = KoinJavaComponent.get(AppSession::class.java)

    private fun http(method: String, path: String, token: String?, body: String? = null): String {
        val c = URL(BackendServer.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        body?.let { c.doOutput = true; c.outputStream.write(it.toByteArray()) }
        // HttpURLConnection's getInputStream throws for an error status, so a failed call fails
        // the test here instead of returning a body.
        return c.inputStream.readBytes().decodeToString()
    }

    /** Signs a user up with one organization per name, as the backend answers a sign-in after it. */
    private fun signUp(phone: String, vararg organizations: String): JsonObject {
        // The lambda runs twice: once for a token, and again after the wizard calls, so the answer
        // lists the new organizations and accounts.
        val signIn = {
            http("POST", "api/auth/login", null, """{"phone":"$phone"}""")
            val confirm = """{"phone":"$phone","auth_code":"${BackendServer.lastCodeFor(phone)}"}"""
            JsonParser.parseString(http("POST", "api/auth/login/confirm", null, confirm)).asJsonObject
        }
        val token = signIn()["api_token"].asString
        // One wizard call per name; each call creates an organization for the same user.
        organizations.forEach { http("POST", "api/auth/wizard", token, """{"user":{"name":"Ann"},"organization":{"name":"$it"}}""") }
        return signIn()
    }

    /** Stores the user as the app does after sign-in, in the organization at index, on a device with an id. */
    private fun seed(user: JsonObject, index: Int = 0, account: JsonObject = user["accounts"].asJsonArray[index].asJsonObject) {
        // A fixed ANDROID_ID gives the app a device id to read.
        Settings.Secure.putString(appPrefs.context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        appPrefs.saveForType(AppPrefs.ARG_CURRENT_ACCOUNT_APP_LEVEL, user)
        // The organization and the default account are both taken at index, so both arrays need at
        // least index + 1 entries.
        appPrefs.saveForType(AppPrefs.ARG_CURRENT_ORGANIZATION, user["organizations"].asJsonArray[index].asJsonObject)
        appPrefs.saveForType(AppPrefs.ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL, account)
    }

    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Idles the main looper and checks the condition up to 200 times, with 50 ms sleeps, about 10
     * s in all. On timeout it returns silently, so the assertion after it reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun homeOpensAfterSignInWithTheTabs() {
        seed(signUp("+380501110001", "Acme"))
        // With a stored user and organization, the auth screen starts Home; the intent it started
        // is reused to open Home.
        open(AuthActivity::class.java)
        var started: Intent? = null
        waitFor { started = nextStarted(); started != null }
        assertEquals(HomeActivity::class.java.name, started!!.component?.className)

        val home = open(HomeActivity::class.java, started)
        val tabs = home.binding.tabLayout
        assertEquals(listOf("Chats", "Tasks", "Library", "People", "More"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val roots = listOf(ChatsFragment::class, TasksFragment::class, LibraryFragment::class, PeopleFragment::class, MoreFragment::class)
        // Selecting each tab and idling must leave that tab's root fragment on top of its child
        // stack, in the order of the labels.
        roots.forEachIndexed { i, root ->
            tabs.getTabAt(i)!!.select()
            shadowOf(Looper.getMainLooper()).idle()
            val tab = home.adapter.getFragment(home.binding.vpData.currentItem)
            assertEquals(root, tab.childFragmentManager.fragments.last()::class)
        }

        tabs.getTabAt(HomeActivity.TAB_CHATS)!!.select()
        (home.adapter.getFragment(HomeActivity.TAB_CHATS) as BaseParentFragment).addFragment(Fragment())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, tabs.visibility)
        home.onBackPressed()
        assertEquals(View.VISIBLE, tabs.visibility)
        assertEquals(ChatsFragment::class, home.adapter.getFragment(HomeActivity.TAB_CHATS).childFragmentManager.fragments.last()::class)
    }

    /** System back as the device sends it: the back key, down and up. */
    private fun pressBack(activity: Activity) =
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { activity.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }

    @Test
    fun systemBackRunsTheBackHandlerOfTheScreenThatShows() {
        seed(signUp("+380501110007", "Acme"))
        val home = open(HomeActivity::class.java)
        val tabs = home.binding.tabLayout
        // Top of a tab's child stack, which back handling should target.
        val top = { tab: Int -> home.adapter.getFragment(tab).childFragmentManager.fragments.last() }
        tabs.getTabAt(TAB_MORE)!!.select()
        (home.adapter.getFragment(TAB_MORE) as BaseParentFragment).addFragment(MyProfileInFragment.newInstance())
        shadowOf(Looper.getMainLooper()).idle()
        val profile = top(TAB_MORE) as MyProfileInFragment

        // The edit screen stays open in More while the chats show: back closes the chats' search.
        tabs.getTabAt(HomeActivity.TAB_CHATS)!!.select()
        val chats = top(HomeActivity.TAB_CHATS) as ChatsFragment
        chats.binding.ivSearch.performClick()
        // Back goes to the visible tab's screen, so the open search in Chats closes while the
        // profile stays in More and the activity keeps running.
        pressBack(home)
        assertEquals(View.GONE, chats.binding.flSearch.visibility)
        assertFalse(home.isFinishing)

        tabs.getTabAt(TAB_MORE)!!.select()
        profile.binding.tvEdit.performClick()
        profile.binding.etName.text = "Ann B."
        // With unsaved edits, back asks to discard; its positive button pops the profile and
        // leaves More's root on top.
        pressBack(home)
        val discard = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(discard.isShowing)
        discard.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MoreFragment::class, top(TAB_MORE)::class)
        assertFalse(home.isFinishing)
    }

    @Test
    fun onStartRefreshesTheAccountUpdatesThePushTokenConnectsTheChatAndShowsUnread() {
        val user = signUp("+380501110002", "Acme")
        val account = user["accounts"].asJsonArray[0].asJsonObject
        val accountId = account["id"].asString
        // The stored account's name is made stale, so the refresh on start can be seen replacing
        // it with the backend's name.
        seed(user, account = account.deepCopy().apply { addProperty("name", "Old name") })
        // The account fetches the channel first; then a second user connects and sends one message
        // there, which the badge should later count as 1 unread.
        SendbirdChat.connect(accountId, "") { _, _ -> }
        GroupChannel.getChannel("chat_unread") { _, _ -> }
        SendbirdChat.connect("someone", "") { _, _ -> }
        GroupChannel.getChannel("chat_unread") { c, _ -> c!!.sendUserMessage(UserMessageCreateParams().apply { message = "Hi" }, null) }
        shadowOf(Looper.getMainLooper()).idle()

        val home = open(HomeActivity::class.java)
        val badge = home.binding.tabLayout.getTabAt(HomeActivity.TAB_CHATS)!!.view.findViewById<TextView>(R.id.notificationsBadge)
        // Re-reads the user's first account from the backend on each call, to see sessions
        // recorded after Home started.
        val sessions = { JsonParser.parseString(http("GET", "api/users/${user["id"]}/accounts/all", user["api_token"].asString))
            .asJsonArray[0].asJsonObject["sessions"].asJsonArray }
        // The account, the unread count and the session's push token arrive by separate requests.
        waitFor { appSession.getCurrentOrganizationAccount()?.name == "Ann" && badge.text == "1" && sessions().size() > 0 }
        assertEquals("Ann", appSession.getCurrentOrganizationAccount()?.name)
        assertEquals("1", badge.text)
        assertEquals(View.VISIBLE, badge.visibility)
        // The push token stored for the session must equal the token the Firebase Messaging
        // instance returns here.
        assertEquals(FirebaseMessaging.getInstance().token.result, sessions()[0].asJsonObject["push_token"].asString)
    }

    @Test
    fun anOlderAppVersionAsksToUpgradeAndTheButtonOpensTheStore() {
        seed(signUp("+380501110003", "Acme"))
        // A required version of 2.32.0 must show the update dialog. The finally block puts the
        // shared backend back to its default for later tests.
        BackendServer.requiredAppVersion = "2.32.0"
        try {
            val home = open(HomeActivity::class.java)
            // Home's first loads show a progress dialog too.
            val update = { ShadowDialog.getShownDialogs().firstNotNullOfOrNull { it.findViewById<View>(R.id.btn_update) } }
            waitFor { update() != null }
            update()!!.performClick()
            // The button opens this package's store page through a market URI.
            assertEquals("market://details?id=${home.packageName}", nextStarted().dataString)
        } finally {
            BackendServer.requiredAppVersion = backend.APP_VERSION
        }
    }

    @Test
    fun aNewerPatchRunsTheInAppUpdate() {
        seed(signUp("+380501110006", "Acme"))
        // With 2.31.5 required, no dialog is checked; instead, Home must register a receiver for
        // the Play Core install status action.
        BackendServer.requiredAppVersion = "2.31.5"
        try {
            open(HomeActivity::class.java)
            val listensToInstall = {
                shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
                    .any { it.intentFilter.hasAction("com.google.android.play.core.install.ACTION_INSTALL_STATUS") }
            }
            waitFor(listensToInstall)
            assertTrue(listensToInstall())
        } finally {
            BackendServer.requiredAppVersion = backend.APP_VERSION
        }
    }

    @Test
    fun aNewerAppVersionIsNotAskedToUpgrade() {
        seed(signUp("+380501110008", "Acme"))
        // With 2.30.5, the lowest required version in this class, no update button may appear.
        BackendServer.requiredAppVersion = "2.30.5"
        try {
            open(HomeActivity::class.java)
            // An answer through the app's client posts the version checks to the main looper.
            KoinJavaComponent.get(OkHttpClient::class.java).newCall(Request.Builder().url(BackendServer.baseUrl + "api/countries").build()).execute().close()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(null, ShadowDialog.getShownDialogs().firstNotNullOfOrNull { it.findViewById<View>(R.id.btn_update) })
        } finally {
            BackendServer.requiredAppVersion = backend.APP_VERSION
        }
    }

    @Test
    fun aRejectedTokenLogsOutToAuth() {
        val user = signUp("+380501110004", "Acme")
        // An api_token the backend does not know makes Home's requests get rejected.
        seed(user.deepCopy().apply { addProperty("api_token", "revoked") })
        val home = open(HomeActivity::class.java)
        var started: Intent? = null
        waitFor { started = nextStarted(); started != null }
        assertEquals(AuthActivity::class.java.name, started!!.component?.className)
        // Logout clears the stored organization as well as starting AuthActivity.
        assertEquals(null, appSession.getCurrentOrganization())
    }

    @Test
    fun aChatPushOfAnotherOrganizationSwitchesToItAndOpensTheChat() {
        val user = signUp("+380501110005", "Acme", "Globex")
        // The user is seeded in the first organization while the push names the second, so Home
        // has to switch.
        seed(user, 0)
        val globex = user["organizations"].asJsonArray[1].asJsonObject
        val channelUrl = globex["chat"].asJsonObject["channel_url"].asString
        // The push extras carry the channel as JSON and the target organization's id.
        val push = Intent(appPrefs.context, HomeActivity::class.java)
            .putExtra(HomeActivity.ARG_SENDBIRD_PUSH_INFO, """{"channel":{"channel_url":"$channelUrl"}}""")
            .putExtra(HomeActivity.ARG_ORGANIZATION_ID, globex["id"].asInt)
        val home = open(HomeActivity::class.java, push)
        var reloaded: Intent? = null
        // After switching, Home starts a fresh Home with the stored organization changed; that
        // intent is opened next.
        waitFor { reloaded = nextStarted(); reloaded != null }
        assertEquals(globex["id"].asInt, appSession.getCurrentOrganization()?.id)

        val chatHome = open(HomeActivity::class.java, reloaded)
        shadowOf(Looper.getMainLooper()).idle()
        // The restarted Home selects the Chats tab and posts the channel URL as the chat to open.
        assertEquals(HomeActivity.TAB_CHATS, chatHome.binding.tabLayout.selectedTabPosition)
        assertEquals(channelUrl, appSession.onNeedOpenChat.value?.content)
    }
}
