/*
 * Hosts the authorization navigation graph and decides where the user lands. onCreate reads the
 * start-screen extra to pick the graph's start destination and to set the shared headers
 * controller's auth-request flag. Each incoming intent, whether on create or through onNewIntent,
 * is checked for a Firebase dynamic link. An invitation link goes through the splash fragment to
 * the invitation fragment. Anything else, or a failed lookup, falls back to startUsualFlow, which
 * after a short delay opens HomeActivity for a stored organization or moves splash on to sign-in.
 */
package tech.jalvilia.goodwork.app.features.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.Gson
import java.util.Timer
import java.util.TimerTask
import org.koin.android.ext.android.inject
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseActivity
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.AppUser
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.utils.setStatusBarBlue
import tech.jalvilia.goodwork.app.utils.toJson
import timber.log.Timber

class AuthActivity : BaseActivity() {

    val appPrefs : AppPrefs by inject()
    val appSession : AppSession by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)

        // Any value other than the two known constants, including a missing extra, starts the
        // graph on the splash screen.
        when (intent.getIntExtra(ARG_START_SCREEN, ARG_START_SCREEN_SPLASH)) {
            ARG_START_SCREEN_SIGN_UP -> {
                setNavigationGraph(R.id.signUpStep1Fragment)
            }
            ARG_START_SCREEN_SPLASH -> {
                setNavigationGraph(R.id.splashScreenFragment)
            }
            else -> {
                setNavigationGraph(R.id.splashScreenFragment)
            }
        }

        setStatusBarBlue()

        checkIfItIsDeeplink(intent)
        setIsNeedClearAuthRequestsHeader()
    }

    fun setIsNeedClearAuthRequestsHeader() {
        val headersController = appSession.headersController
        val screenType =  intent.getIntExtra(ARG_START_SCREEN, ARG_START_SCREEN_SPLASH)
        // True only when the activity was opened for sign-up; a splash or unknown start leaves the
        // flag false.
        headersController.isNeedClearHeaderForAuthRequests = screenType == ARG_START_SCREEN_SIGN_UP
    }

    private fun setNavigationGraph(startDestination : Int){
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.authorization_nav_graph)
        // The start destination is set on the freshly inflated graph before setGraph attaches it,
        // so the controller opens on the chosen screen.
        graph.setStartDestination(startDestination)
        navController.setGraph(graph)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        checkIfItIsDeeplink(intent)
    }

    /**
     * A null intent does nothing. Both listeners are bound to this activity, so they are removed
     * if it stops before the lookup completes.
     */
    private fun checkIfItIsDeeplink(intent: Intent?){
        intent?.let {
            FirebaseDynamicLinks.getInstance()
                .getDynamicLink(it)
                .addOnSuccessListener(this) { pendingDynamicLinkData ->
                    // Get deep link from result (may be null if no link is found)
                    Timber.d("addOnSuccessListener")
                    Timber.d("pendingDynamicLinkData ${pendingDynamicLinkData}")

                    // Only links whose text contains "/invitations/" are kept; any other link, or
                    // no link at all, yields null and takes the usual flow.
                    val deepLink: Uri? = if(pendingDynamicLinkData != null &&
                        pendingDynamicLinkData.link.toString().contains("/invitations/")){
                        pendingDynamicLinkData.link
                    }else{
                        null
                    }

                    if (deepLink != null && deepLink.toString().contains("/invitations/")) {
                        Timber.d("link.toString().contains(\"/invitations/\") ")
                        // Going to the splash fragment first makes the splash-to-invitation action
                        // valid, whichever screen was showing when the link arrived.
                        findNavController(R.id.nav_host_fragment).navigate(R.id.splashScreenFragment)
                        findNavController(R.id.nav_host_fragment).navigate(R.id.action_splashScreenFragment_to_invitationFragment, Bundle().apply {
                            putString("ARG_INVITATION_LINK", "$deepLink")
                        })
                    } else {
                        startUsualFlow()
                    }
                }
                .addOnFailureListener(this) { e -> Timber.d("getDynamicLink:onFailure"+ e.message)
                    startUsualFlow()
                }
        }
    }

    private fun startUsualFlow(){
        // Only a splash start continues; an activity opened for sign-up stays where its graph
        // began.
        if(intent.getIntExtra(ARG_START_SCREEN, ARG_START_SCREEN_SPLASH) == ARG_START_SCREEN_SPLASH) {
            // The task runs once after 200 ms. Cancelling the timer inside run lets its background
            // thread end, and runOnUiThread moves the navigation and activity calls back to the
            // main thread.
            val timer = Timer()
            timer.schedule(
                object : TimerTask() {
                    override fun run() {
                        timer.cancel()
                        runOnUiThread {
                            Timber.d("getForType key ARG_CURRENT_ORGANIZATION")
                            val startTime = System.currentTimeMillis()
                            val originalString: String = appPrefs.getString(appPrefs.context, "ARG_CURRENT_ORGANIZATION") ?: ""
                            // A missing or empty stored string gives null without parsing; the
                            // read time is then passed to the prefs helper's main-thread check.
                            val currentOrganization: AppUser? = if (originalString.isNotEmpty()) Gson().fromJson(originalString, AppUser::class.java) else null
                            appPrefs.logMainThreadAlert(System.currentTimeMillis() - startTime)
                            Timber.d("currentOrganization ${currentOrganization.toJson()}")
                            if (currentOrganization != null){
                                finish()
                                startActivity(HomeActivity.getIntent(applicationContext))
                            }else{
                                // If the invitation screen is showing, the user is first brought
                                // back to splash so the next check can take the splash-to-sign-in
                                // action; from any other destination nothing moves.
                                if(findNavController(R.id.nav_host_fragment).currentDestination?.label ==
                                    "fragment_invitation"){
                                    findNavController(R.id.nav_host_fragment).navigate(R.id.splashScreenFragment)
                                }

                                if(findNavController(R.id.nav_host_fragment).currentDestination?.label ==
                                    "fragment_splash_screen"){
                                    findNavController(R.id.nav_host_fragment).navigate(R.id.action_splashScreenFragment_to_signInFragment)
                                }
                            }
                        }
                    }
                }, 200
            )
        }
    }



    companion object {

        const val ARG_START_SCREEN = "ARG_START_SCREEN"
        const val ARG_START_SCREEN_SIGN_UP = 1
        const val ARG_START_SCREEN_SPLASH = 0

        /**
         * A null startScreen stores no int value, so onCreate reads the splash default.
         */
        fun getIntent(context: Context, startScreen: Int? = ARG_START_SCREEN_SPLASH) : Intent =
            Intent(context, AuthActivity::class.java).apply {
                putExtra(ARG_START_SCREEN, startScreen)
            }
    }

}
