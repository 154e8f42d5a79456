/*
 * Activity base that exposes its settings and a helper for registering result launchers. It also
 * provides a lazily created InterstitialManager and the consent manager from the singleton
 * component.
 */
package base

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract

open class BaseListActivity(caseId: Int) : AppContext(caseId) {
    private val splashAds by lazy { InterstitialManager(this) }

    fun getPreferences() = settings
    fun <I> registerLauncher(callback: ActivityResultCallback<*>, contract: ActivityResultContract<I, *>) = register(callback, contract)
    fun interstitialManager() = splashAds
    fun consentManager() = di.SingletonComponentImpl.get(this).consentManagerProvider.get()
}
