/*
 * Handles the update-info result on the splash screen. When a flexible update is available and
 * allowed, it registers the activity's listener and starts the update flow with the given request
 * code. SDK setup runs afterwards in every case, whether or not an update started.
 */
package update

import com.caltabex.cleaner.activities.SplashyActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class FlexibleUpdateCallback(private val requestCode: Int, private val activity: SplashyActivity) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        // consentInformation must be non-null here, or the !! throws before SDK setup.
        val manager = activity.consentInformation!!.manager
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            manager.registerListener(activity.consentUpdateListener)
            manager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, requestCode)
        }
        activity.initializeSdks()
    }
}
