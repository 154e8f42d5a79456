/*
 * The untyped fields are plain holders. getAppPreferences returns appPreferences when it is a
 * utils.AppPreferences, and otherwise the inherited settings.
 */
package di

open class BaseActivity : base.AppContext() {
    var activityHelper: Any? = null
    var injector: Any? = null
    @JvmField var appPreferences: Any? = null
    var fileUtils: Any? = null
    var analyticsTracker: Any? = null
    var sessionManager: Any? = null
    var permissionManager: Any? = null
    var appHelper: Any? = null

    fun getAppPreferences(): utils.AppPreferences = appPreferences as? utils.AppPreferences ?: settings
}
