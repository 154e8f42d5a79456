/*
 * Acts on Play update info in the splash. When an update is available and an immediate update is
 * allowed, it flags the request, registers the install listener and starts the immediate flow
 * through the launcher. Otherwise it sets up ads and proceeds.
 */
package callbacks

import com.caltabex.cleaner.ui.activities.SplashyActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class UpdateInfoCallback(private val activity: SplashyActivity, n: Int) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        // Both checks are needed, because an available update may not allow the immediate type.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            activity.updateRequested = true
            activity.appUpdateManager.registerListener(activity.updateStateListener)
            activity.appUpdateManager.startUpdateFlowForResult(
                info, activity.webViewUpdateLauncher,
                AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
            )
        } else activity.initAdsAndProceed()
    }
}
