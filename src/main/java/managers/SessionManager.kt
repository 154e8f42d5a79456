/*
 * Opens storage.AppPreferences to subclassing, adding nothing of its own.
 */
package managers

import android.content.Context

open class SessionManager(context: Context) : storage.AppPreferences(context)
