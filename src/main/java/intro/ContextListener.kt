/*
 * Injects the onboarding activity's dependencies each time its context becomes available.
 */
package intro

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.caltabex.cleaner.onboarding.OnboardingActivity

class ContextListener(private val activity: OnboardingActivity, n: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) = activity.inject()
}
