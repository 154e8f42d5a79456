/*
 * Leaves the splash once its ad flow ends. It opens language selection, flagged as from splash,
 * when askLanguageOnStart is true or unset, otherwise the main screen, and then finishes.
 */
package base

import android.content.Intent
import com.caltabex.cleaner.activities.LanguageActivity
import com.caltabex.cleaner.activities.SplashyActivity
import com.caltabex.cleaner.activities.home.MainActivity

class SplashAdListener(private val activity: SplashyActivity, n: Int) : Runnable {
    override fun run() {
        // A splash that is already finishing opens nothing.
        if (activity.isFinishing) return
        activity.startActivity(
            if (activity.prefs().preferences.getBoolean("askLanguageOnStart", true))
                Intent(activity, LanguageActivity::class.java).putExtra("isFromSplash", true)
            else Intent(activity, MainActivity::class.java)
        )
        activity.finish()
    }
}
