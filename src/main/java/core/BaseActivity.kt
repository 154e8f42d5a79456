/*
 * Activity base with untyped slots for helpers and one lazily created splash ad manager, returned
 * by both adConfig and adManager. The consent manager comes from the singleton component's
 * provider.
 */
package core

/** Base of the ui screens injected through di.ActivityComponentImpl.singletonComponent. */
open class BaseActivity @JvmOverloads constructor(caseId: Int = -1) : base.AppContext(caseId) {
    var activityHelper: Any? = null
    var repository: Any? = null
    var preferenceHelper: Any? = null
    var deviceHelper: Any? = null
    var adsHelper: Any? = null
    var adSettings: Any? = null
    var appInfo: Any? = null
    private val splashAds by lazy { base.SplashAdManager() }

    fun adConfig() = splashAds
    fun adManager() = splashAds
    fun consentManager() = di.SingletonComponentImpl.get(this).consentManagerProvider.get()
}
