/*
 * Injects the activity's dependencies through ScreenInjector on the first context-available event
 * only; the injected flag makes later events do nothing.
 */
package base

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener

class InjectionListener(private val activity: BaseActivity, case: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            di.ScreenInjector.inject(activity)
        }
    }
}
