/*
 * Injects the main activity once: the injected flag is set before inject runs, so later context
 * callbacks do nothing.
 */
package listeners

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.caltabex.cleaner.activities.home.MainActivity

class ContextAvailableListener(private val activity: MainActivity, n: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            activity.inject()
        }
    }
}
