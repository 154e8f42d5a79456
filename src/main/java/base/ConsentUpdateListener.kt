/*
 * Listens to Play in-app update install states. Once an update has downloaded, it asks the manager
 * held in the splash's consentInformation to complete it.
 */
package base

import com.caltabex.cleaner.activities.SplashyActivity
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

class ConsentUpdateListener(private val activity: SplashyActivity) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) activity.consentInformation?.manager?.completeUpdate()
    }
}
