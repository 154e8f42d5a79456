/*
 * Lazy factory that creates a ConsentManager on the application context.
 */
package callbacks

import com.caltabex.cleaner.AppClass
import config.ConsentManager

class ValueInitializer(n: Int) : () -> ConsentManager {
    override fun invoke() = ConsentManager(AppClass.appContext)
}
