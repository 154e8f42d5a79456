/*
 * Application subclass whose attachContext passes a context straight to the protected
 * attachBaseContext.
 */
package app

import android.app.Application
import android.content.Context

open class BaseApplication : Application() {
    fun attachContext(base: Context) = super.attachBaseContext(base)
}
