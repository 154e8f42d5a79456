/*
 * Watches install progress and, once an update has finished downloading, asks the activity's
 * update manager to complete it. Every other status is ignored.
 */
package update

import com.caltabex.cleaner.ui.activities.SplashyActivity
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

class InstallStateListener(private val activity: SplashyActivity, n: Int) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) activity.appUpdateManager.completeUpdate()
    }
}
