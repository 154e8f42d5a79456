/*
 * Holds the app's services as providers, most made with `single` from s6.SingletonComponentImpl on
 * the application context. Many fields are second names for one provider, so asking under either
 * name runs the same provider. The companion keeps one cached component and returns it for any
 * context with the same application context; a different application context builds and caches a
 * new one. Screens reach these providers through ScreenInjector.
 */
package di

import android.app.ActivityManager
import android.content.Context
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import javax.inject.Provider

class SingletonComponentImpl private constructor(context: Context) : s6.SingletonComponentImpl(context) {
    /**
     * Wraps the inherited settingsProvider. preferenceHelper, settingsStore and settingsRepository
     * are all this same provider.
     */
    @JvmField val appPreferencesProvider: Provider<Any> = single { settingsProvider.get() }
    /**
     * This is the inherited settingsProvider itself, not the appPreferencesProvider wrapper above
     * it.
     */
    @JvmField val sessionManagerProvider = settingsProvider
    @JvmField val preferenceHelperProvider: Provider<Any> = appPreferencesProvider
    @JvmField val settingsStoreProvider: Provider<Any> = appPreferencesProvider
    @JvmField val sessionStorageProvider: Provider<Any> = single { storage.SessionStorage() }
    @JvmField val remoteConfigManagerProvider: Provider<Any> = single { config.RemoteConfigManager() }
    /**
     * context here is the application context, since get passes in context.applicationContext.
     */
    @JvmField val consentManagerProvider = single { config.ConsentManager(context) }
    @JvmField val imageLoaderProvider: Provider<Any> = single { m2.ResourceImageLoader() }
    @JvmField val analyticsTrackerProvider: Provider<Any> = single { analytics.AnalyticsTracker() }
    /**
     * analyticsProvider and adTrackerProvider both return what analyticsTrackerProvider returns;
     * provideAnalytics reads it too.
     */
    @JvmField val analyticsProvider = analyticsTrackerProvider
    @JvmField val adTrackerProvider = analyticsTrackerProvider
    @JvmField val injectorProvider: Provider<Any> = single { inject.Injector() }
    @JvmField val fileUtilsProvider: Provider<Any> = single { utils.FileUtils() }
    /**
     * fileScanner, appUtils and cacheStore all resolve through fileUtilsProvider.
     */
    @JvmField val fileScannerProvider = fileUtilsProvider
    @JvmField val appUtilsProvider = fileUtilsProvider
    @JvmField val permissionManagerProvider: Provider<Any> = single { managers.PermissionManager(context) }
    @JvmField val permissionHelperProvider = permissionManagerProvider
    @JvmField val configRepositoryProvider: Provider<Any> = single { remote.ConfigRepository() }
    @JvmField val adConfigProvider = configRepositoryProvider
    @JvmField val usageTrackerProvider: Provider<Any> = single { tracking.UsageTracker() }
    @JvmField val usageCounterProvider: Provider<Any> = single { tracking.UsageCounter() }
    @JvmField val reviewHelperProvider = usageCounterProvider
    /**
     * Both system services are looked up on the application context. A service of another type
     * makes the cast throw ClassCastException.
     */
    @JvmField val inputMethodManagerProvider = single { context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
    @JvmField val activityManagerProvider = single { context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager }
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings.
     * Dispatchers.Main runs the work on the UI thread unless a child switches dispatcher.
     */
    @JvmField val scopeProvider = single { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
    @JvmField val productsPurchaseHelperProvider = single { billing.ProductsPurchaseHelper() }
    /**
     * billingProvider defers to productsPurchaseHelperProvider. So billing, billingHelper,
     * purchaseHelper and productsPurchaseHelper all return what that provider returns.
     */
    @JvmField val billingProvider: Provider<Any> = single { productsPurchaseHelperProvider.get() }
    @JvmField val billingHelperProvider = billingProvider
    @JvmField val purchaseHelperProvider = billingProvider
    @JvmField val adsHelperProvider: Provider<Any> = single { base.AdsManager() }
    @JvmField val adControllerProvider = adsHelperProvider
    @JvmField val adSettingsProvider: Provider<Any> = single { base.SplashAdManager() }
    /**
     * There are two FetchHelper types. scan, media, scanService, duplicateFinder and
     * duplicateGrouper all use this q9 one built on context. fileRepositoryProvider uses
     * repository.FetchHelper, which takes no context.
     */
    @JvmField val repositoryProvider: Provider<Any> = single { q9.FetchHelper(context) }
    @JvmField val fileRepositoryProvider = single { repository.FetchHelper() }
    @JvmField val scanRepositoryProvider = repositoryProvider
    @JvmField val mediaRepositoryProvider = repositoryProvider
    @JvmField val scanServiceProvider = repositoryProvider
    @JvmField val settingsRepositoryProvider = appPreferencesProvider
    @JvmField val cacheStoreProvider = fileUtilsProvider
    /**
     * deviceHelperProvider is the activity manager provider under a second name.
     */
    @JvmField val deviceHelperProvider = activityManagerProvider
    @JvmField val duplicateFinderProvider = repositoryProvider
    @JvmField val duplicateGrouperProvider = repositoryProvider
    @JvmField val firebaseRemoteConfigHelperProvider = single { utils.FirebaseRemoteConfigHelper() }
    @JvmField val audioControllerProvider = single { media.AudioController(context) }

    fun appInfo(): Any = context.applicationInfo
    /**
     * Passes this component to createAppHelper each time it is called.
     */
    fun appHelper(): Any = createAppHelper(this)
    fun config(): Any = configRepositoryProvider.get()
    /**
     * Returns the application context itself.
     */
    fun navigator(): Any = context

    companion object {
        /**
         * The component from the most recent get call. Calling get with a different application
         * context replaces it.
         */
        private var instance: SingletonComponentImpl? = null

        /** One component per application, as Hilt keeps it in the Application. */
        @JvmStatic fun get(context: Context) = instance?.takeIf { it.context === context.applicationContext }
            ?: SingletonComponentImpl(context.applicationContext).also { instance = it }
        @JvmStatic fun provideAnalytics(component: SingletonComponentImpl): Any = component.analyticsTrackerProvider.get()
    }
}
