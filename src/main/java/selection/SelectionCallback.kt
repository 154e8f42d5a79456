package selection

import com.caltabex.cleaner.activities.SplashyActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class SelectionCallback(private val n: Int, private val a: SplashyActivity) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        val manager = a.consentInformation!!.manager
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            manager.registerListener(a.consentUpdateListener)
            manager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, a, n)
        }
        a.initializeSdks()
    }
}
