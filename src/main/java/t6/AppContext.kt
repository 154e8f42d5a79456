/*
 * Base context that holds nullable slots for helper objects. Every accessor override returns the
 * object itself, so each way of asking for the activity or context gives this same instance. The
 * constructor passes caseId, -1 by default, to base.AppContext.
 */
package t6

/** Base of ThankYou and PrivacyPolicy, and the context type handed out by getActivity()/getAppContext(). */
open class AppContext @JvmOverloads constructor(caseId: Int = -1) : base.AppContext(caseId) {
    @JvmField var activityHelper: Any? = null
    @JvmField var appHelper: Any? = null
    /**
     * Typed settings slot; the other helper slots are untyped Any?.
     */
    @JvmField var appSettings: x7.AppSettings? = null
    @JvmField var configManager: Any? = null
    @JvmField var adManager: Any? = null
    @JvmField var adLoader: Any? = null
    @JvmField var billingManager: Any? = null
    @JvmField var billingClientWrapper: Any? = null

    override val activity: AppContext get() = this
    override fun activity(): AppContext = this
    override fun currentActivity(): AppContext = this
    override fun hostActivity(): AppContext = this
    override fun baseActivity(): AppContext = this
    override fun getActivityContext(): AppContext = this
    override fun getAppContext(): AppContext = this
    override fun getAppActivity(): AppContext = this
}
