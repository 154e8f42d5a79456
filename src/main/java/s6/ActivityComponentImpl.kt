/*
 * Each binding provider inflates a new binding on every get(), while settings and the app
 * component come from the shared singleton component for the activity's application context.
 */
package s6

import android.app.Activity
import javax.inject.Provider

/** Per-activity component returned by generatedComponent(); the other component names extend it. */
open class ActivityComponentImpl(private val activity: Activity) {
    @JvmField val singletonComponent = di.SingletonComponentImpl.get(activity.applicationContext)
    @JvmField val privacyPolicyBindingProvider = Provider { o7.PrivacyPolicyBinding.inflate(activity.layoutInflater) }
    @JvmField val bindingProvider = Provider { databinding.ActivityOnboardingBinding.inflate(activity.layoutInflater) }
    val appComponent get() = singletonComponent

    /**
     * Returns the activity itself, typed as Any.
     */
    fun activityHelper(): Any = activity
    fun component() = this
    fun appDatabase(): Any = singletonComponent.settingsProvider.get()
}
