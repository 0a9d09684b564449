/*
 * Sets up the application process: onCreate starts Koin dependency injection, stores a default
 * server type in AppPrefs if none is saved, initializes Sendbird chat for that server type and
 * registers the app as its own activity lifecycle listener. The order matters, because appPrefs is
 * resolved through Koin, and the Sendbird app id is chosen from the stored SERVER_TYPE. The
 * lifecycle callbacks keep the companion's currentActivity pointing at the visible BaseActivity.
 * getBaseUrl reads the same SERVER_TYPE preference to choose the backend address.
 */
package tech.jalvilia.goodwork.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.google.gson.Gson
import com.sendbird.android.SendbirdChat
import com.sendbird.android.caching.CachedBaseChannelInfo
import com.sendbird.android.caching.CachedDataClearOrder
import com.sendbird.android.caching.LocalCacheConfig
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.params.InitParams
import com.sendbird.android.push.SendbirdPushHelper
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.logger.Level
import tech.jalvilia.goodwork.app.base.BaseActivity
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.di.appModule
import tech.jalvilia.goodwork.app.di.network.networkModule
import tech.jalvilia.goodwork.app.features.auth.di.authModule
import tech.jalvilia.goodwork.app.features.home.di.homeModule
import tech.jalvilia.goodwork.app.service.MyFirebaseMessagingService
import timber.log.Timber

class App : Application(), Application.ActivityLifecycleCallbacks {
    /**
     * Resolved lazily through Koin on first access, so it can only be read after initKoin has run.
     */
    val appPrefs: AppPrefs by inject()
    val appSession: AppSession by inject()

    override fun onCreate() {
        super.onCreate()
        initKoin()
        initAppServerType()
        initSendBird(appPrefs, applicationContext)
        registerActivityLifecycleCallbacks(this)
    }

    fun initKoin() {
        // Stopping any running Koin instance first lets initKoin be called again without startKoin
        // failing because Koin is already started.
        stopKoin()
        startKoin {
            // Only Koin errors are logged.
            androidLogger(Level.ERROR)
            androidContext(this@App)
            modules(
                listOf(
                    appModule,
                    networkModule,
                    authModule,
                    homeModule,
                )
            )
        }
    }


    /**
     * These callbacks are required by ActivityLifecycleCallbacks and do nothing here.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    private fun initAppServerType() {
        // Reads the stored value as Any only so the log shows whatever is saved.
        Timber.d("initAppServerType ${appPrefs.getForType<Any>("SERVER_TYPE")}")
        // Defaults to the production server when no server type has been stored yet
        if (appPrefs.getForType<Int>("SERVER_TYPE") == null) {
            appPrefs.saveForType<Int>("SERVER_TYPE", AppPrefs.ARG_SERVER_API_TYPE_PROD)
        }
    }

    override fun onActivityPaused( activity: Activity) {
        // Cleared on pause and stop so the field does not hold an activity that has left the
        // foreground.
        currentActivity = null
    }

    override fun onActivityResumed(activity: Activity) {
        // The safe cast stores null when the resumed activity is not a BaseActivity.
        currentActivity = activity as? BaseActivity
    }

    override fun onActivityStarted( activity: Activity) {
        Timber.d("onActivityStarted numStarted " )
        currentActivity = activity as? BaseActivity

    }

    override fun onActivityStopped( activity: Activity) {
        Timber.d("onActivityStopped numStarted " )
        currentActivity = null
    }

    companion object {
        /**
         * Shared process-wide through the companion, written only by the lifecycle callbacks
         * above.
         */
        var currentActivity: BaseActivity? = null

        // Server type 100 is the testing server, 200 the production server
        fun getBaseUrl(context:Context): String {
            // A new AppPrefs is built from the given context on each call, so this works without
            // Koin.
            val appPrefs= AppPrefs(context)
            // The setting goodwork.baseUrl points the app at another backend, such as the local stand-in.
            System.getProperty("goodwork.baseUrl")?.let { return it }
            // Any stored value other than the dev and prod constants falls through to the else
            // branch.
            return when (appPrefs.getForType<Int>("SERVER_TYPE")) {
                AppPrefs.ARG_SERVER_API_TYPE_DEV -> "https://api.dev.service.example/"
                AppPrefs.ARG_SERVER_API_TYPE_PROD -> "https://api.service.example/"
                else -> ""
            }
        }

        fun initSendBird(appPrefs: AppPrefs, context: Context) {
            // Uses the same SERVER_TYPE preference as getBaseUrl, so chat and the API point at the
            // same environment.
            val appId = when (appPrefs.getForType<Int>("SERVER_TYPE")) {
                AppPrefs.ARG_SERVER_API_TYPE_DEV -> "SENDBIRD_TESTING_APP_ID"
                AppPrefs.ARG_SERVER_API_TYPE_PROD -> "SENDBIRD_PRODUCTION_APP_ID"
                else -> ""
            }

            // The third argument enables Sendbird's local caching, which the cache config below
            // then tunes.
            val params = InitParams(appId, context, true)
            // Local cache is limited in size and evicts channels with the fewest cached messages first
            params.localCacheConfig = LocalCacheConfig().apply {
                maxSize = 256L
                clearOrder = CachedDataClearOrder.CUSTOM
                // Sorts ascending by cached message count: for channels holding 3 and 10 messages,
                // the comparison is negative, so the 3-message channel comes first.
                customClearOrderComparator = Comparator<CachedBaseChannelInfo> { info, otherInfo ->
                    info.cachedMessageCount.compareTo(otherInfo.cachedMessageCount)
                }
            }
            SendbirdChat.init(params, object : InitResultHandler {
                override fun onMigrationStarted() {}

                override fun onInitFailed(e: SendbirdException) {}
                override fun onInitSucceed() {}
            })

            // Registered after init, with a new service instance on each call.
            SendbirdPushHelper.registerPushHandler(MyFirebaseMessagingService())
        }
    }
}
