/*
 * Checks how a push carrying a "sendbird" payload is handled while no activity is in front. Setup
 * creates an organization, marks the invited member JOINED in the store, signs in as that member
 * and saves the account, organization and organization-level account in AppPrefs. The push JSON is
 * built from the chat returned at sign-in and passed to the handler that SendbirdPushHelper holds.
 * The assertions check that exactly one notification shows the message text, and that its content
 * intent targets HomeActivity with the organization id and the push info.
 */
package tech.jalvilia.goodwork.app.service

import android.app.NotificationManager
import android.content.Context
import backend.BackendServer
import backend.JOINED
import backend.store
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.sendbird.android.push.SendbirdPushHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.jalvilia.goodwork.app.App
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.features.auth.AuthKit
import tech.jalvilia.goodwork.app.features.home.HomeActivity

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    @Before
    fun start() = AuthKit.startBackend()

    @After
    fun stop() = BackendServer.stop()

    /**
     * Requests a code, then confirms with the code the server recorded for that phone, and returns
     * the confirm reply.
     */
    private fun signIn(phone: String): JsonObject {
        AuthKit.call("api/auth/login", """{"phone":"$phone"}""")
        return AuthKit.call("api/auth/login/confirm", """{"phone":"$phone","auth_code":"${BackendServer.lastCodeFor(phone)}"}""")
    }

    @Test
    fun aChatMessageInTheBackgroundShowsANotificationThatOpensTheChatInHome() {
        val wizard = AuthKit.organization("+380501230001", "Acme", "+380501230002")
        // The invited member's status is set to JOINED directly in the store before signing in as
        // that member.
        store.accounts.first { it.phone == "+380501230002" }.statusId = JOINED
        val ann = signIn("+380501230002")
        val prefs = KoinJavaComponent.get<AppPrefs>(AppPrefs::class.java)
        val org = ann["organizations"].asJsonArray[0].asJsonObject
        // These three prefs entries are filled from the sign-in reply before the push arrives.
        prefs.saveForType(AppPrefs.ARG_CURRENT_ACCOUNT_APP_LEVEL, ann)
        prefs.saveForType(AppPrefs.ARG_CURRENT_ORGANIZATION, org)
        prefs.saveForType(AppPrefs.ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL, ann["accounts"].asJsonArray[0].asJsonObject)
        val chat = org["chat"].asJsonObject
        val olena = store.accounts.first { it.phone == "+380501230001" }.id
        val push = """{"sender":{"id":"$olena","name":"Olena"},"message":"Standup at 10","channel":
            {"channel_url":"${chat["channel_url"].asString}","name":"Acme","custom_type":"${chat["type"].asString}"}}"""

        val app = RuntimeEnvironment.getApplication()
        // With no current activity, the handler deals with the push as if the app were in the
        // background.
        App.currentActivity = null // in the background: no screen of earlier tests in front
        SendbirdPushHelper.pushHandler!!.onMessageReceived(app, RemoteMessage(mapOf("sendbird" to push)))
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        AuthKit.idle { shown.allNotifications.isNotEmpty() }
        // `single` fails unless exactly one notification was posted.
        val notification = shown.allNotifications.single()
        assertEquals("Standup at 10", notification.extras.getCharSequence("android.text").toString())
        // `savedIntent` is the Intent wrapped in the notification's PendingIntent.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, opens.component?.className)
        // `getIntExtra` returns 0 when the extra is missing, so a missing extra cannot match the
        // organization id.
        assertEquals(org["id"].asInt, opens.getIntExtra(HomeActivity.ARG_ORGANIZATION_ID, 0))
        assertTrue(opens.getStringExtra(HomeActivity.ARG_SENDBIRD_PUSH_INFO)!!.contains(chat["channel_url"].asString))
    }
}
