package callbacks

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.caltabex.cleaner.ui.activities.SplashyActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class UpdateInfoCallback(private val a: SplashyActivity, n: Int) : (AppUpdateInfo) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(info: AppUpdateInfo) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            a.updateRequested = true
            a.appUpdateManager.registerListener(a.updateStateListener)
            a.appUpdateManager.startUpdateFlowForResult(
                info, a.webViewUpdateLauncher as ActivityResultLauncher<IntentSenderRequest>,
                AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
            )
        } else a.initAdsAndProceed()
    }
}
