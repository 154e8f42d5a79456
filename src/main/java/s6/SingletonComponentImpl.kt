/*
 * Objects are created on the first get() of their provider, not when the component is built.
 */
package s6

import android.content.Context
import javax.inject.Provider

/** App-wide component: each provider hands out one shared instance. */
open class SingletonComponentImpl(@JvmField val context: Context) {
    protected fun <T> single(create: () -> T): Provider<T> {
        // The lazy value lives in the provider's closure; the default synchronized mode lets
        // concurrent first calls build only one instance.
        val value by lazy(create)
        return Provider { value }
    }

    @JvmField val settingsProvider = single { managers.SessionManager(context) }
    /**
     * Same provider object, so both names hand out the same SessionManager.
     */
    @JvmField val appSettingsProvider = settingsProvider
    @JvmField val internetControllerProvider = single { x7.InternetController(context) }
    @JvmField val configManagerProvider = single { m7.ConfigManager() }
    @JvmField val adManagerProvider = single { i7.AdManager() }
    @JvmField val adLoaderProvider = single { i7.AdLoader() }
    @JvmField val dataRepositoryProvider = single { l7.DataRepository() }
    @JvmField val billingManagerProvider = single { billing.BillingManager() }
    @JvmField val billingClientWrapperProvider = single { h7.BillingClientWrapper() }

    companion object {
        /**
         * Returns the shared InternetController, creating it on first use.
         */
        @JvmStatic fun createAppHelper(component: SingletonComponentImpl): Any = component.internetControllerProvider.get()
    }
}
