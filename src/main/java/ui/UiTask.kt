/*
 * Runs the activity's WebView check with true, unless the activity is already finishing.
 */
package ui

import com.caltabex.cleaner.activities.SplashyActivity

class UiTask(n: Int, private val activity: SplashyActivity) : Runnable {
    override fun run() {
        if (!activity.isFinishing) activity.checkWebViewInstalled(true)
    }
}
