/*
 * Leaves the splash screen: unless it is already finishing, fills its progress bar, opens the
 * language screen on first launch or the main screen otherwise, and then finishes the splash.
 */
package config

import android.content.Intent
import com.caltabex.cleaner.ui.activities.LanguageActivity
import com.caltabex.cleaner.ui.activities.SplashyActivity
import com.caltabex.cleaner.ui.activities.home.MainActivity

class RemoteConfigCallback(private val activity: SplashyActivity, n: Int) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        SplashyActivity.updateProgressToFull(activity)
        activity.startActivity(
            if (activity.preferences().isFirstTime())
                Intent(activity, LanguageActivity::class.java).putExtra("isFromSplash", true)
            else Intent(activity, MainActivity::class.java)
        )
        activity.finish()
    }
}
