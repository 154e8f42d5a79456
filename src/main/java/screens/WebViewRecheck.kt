/*
 * Builds a coroutine block that waits one second and then re-runs the splash screen's web-view
 * check.
 */
package screens

import com.caltabex.cleaner.ui.activities.SplashyActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun recheckWebView(activity: SplashyActivity, continuation: Any?, n: Int): suspend CoroutineScope.() -> Unit = {
    delay(1000L)
    activity.checkWebViewAndUpdate(true)
}
