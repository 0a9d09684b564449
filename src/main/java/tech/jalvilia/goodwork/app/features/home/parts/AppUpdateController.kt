/*
 * Asks Google Play whether an update exists and, when a flexible update is available, starts the
 * Play update flow through a launcher registered on the host activity. The install-state listener,
 * registered in initUpdate, opens a dialog once the download finishes, and its right button tells
 * Play to install it. The controller must be built during activity setup because of that launcher
 * registration, and onDestroy must be called to drop the listener.
 */
package tech.jalvilia.goodwork.app.features.home.parts

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.utils.toJson
import timber.log.Timber

class AppUpdateController(val activity: AppCompatActivity) {

    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)

    /**
     * registerForActivityResult must run before the activity reaches STARTED, which is why it
     * happens at construction; the flow's result is only logged.
     */
    val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest> = activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        Timber.d("activityResultLauncher")
    }


    fun initUpdate() {
        Timber.d("initUpdate")

        // Installs an update that was already downloaded earlier before a new check is made.
        appUpdateManager.completeUpdate()

        val appUpdateInfo = appUpdateManager.appUpdateInfo

        appUpdateInfo.addOnSuccessListener { appUpdateInfoResult ->
            Timber.d("appUpdateInfo ${appUpdateInfoResult.toJson()}")
            // Only an available update that also allows the flexible type is started, so
            // immediate-only updates are ignored here.
            if (appUpdateInfoResult.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfoResult.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    Timber.d("updateAvailability")
                    startUpdate(appUpdateInfoResult)
                }
            }
        }

        // The listener is registered right away, so a download the flow started later still
        // triggers the completion dialog.
        appUpdateManager.registerListener(listener)
    }

    private fun popupForCompleteUpdate() {
        AppDialog()
            .title(activity.getString(R.string.updated_app))
            .body(activity.getString(R.string.updated_app_info))
            .rightButtonCallback { appUpdateManager.completeUpdate() }
            .leftButtonCallback {}
            .leftButtonText(activity.getString(R.string.cancel))
            .rightButtonText(activity.getString(R.string.camera_access_denied_text_btn))
            .build(activity)
            .show()
    }

    // Shows the completion prompt once the flexible update has been downloaded
    val listener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            popupForCompleteUpdate()
        }
    }

    private fun startUpdate(appUpdateInfo: AppUpdateInfo) {
        // The update info arrives asynchronously, so the activity may already be gone; launching
        // the flow then is skipped.
        if (!activity.isDestroyed) {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    activityResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
            )
        }
    }

    fun onDestroy() {
        appUpdateManager.unregisterListener(listener)
    }
}
