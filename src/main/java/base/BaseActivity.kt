/*
 * Activity base carrying untyped, nullable service fields and its own ads manager. It also holds a
 * flag that InjectionListener uses to inject dependencies only once.
 */
package base

/** Base of Onboarding/Settings/ImagePreview (version A) and of several ui screens. */
open class BaseActivity @JvmOverloads constructor(caseId: Int = -1) : AppContext(caseId) {
    @JvmField var activityHelper: Any? = null
    /**
     * InjectionListener sets this before injecting, so a later context-available event injects
     * nothing.
     */
    var injected = false
    @JvmField var appPreferences: Any? = null
    @JvmField var sessionStorage: Any? = null
    @JvmField var billingManager: Any? = null
    @JvmField var remoteConfigManager: Any? = null
    @JvmField var consentManager: Any? = null
    @JvmField var analytics: Any? = null
    var appDatabase: Any? = null
    var scanService: Any? = null
    var mediaRepository: Any? = null
    var cacheStore: Any? = null
    var adController: Any? = null
    var settingsStore: Any? = null
    var navigator: Any? = null
    val adsManager = AdsManager()

    /**
     * Empty hook for subclasses to override.
     */
    open fun initObservers() {}
    /**
     * Returns the activity itself as its AppContext.
     */
    fun getHostActivity(): AppContext = this
    fun getNativeAdManager() = adsManager
}
