/*
 * Open subclass of prefs.AppPreferences that adds nothing.
 */
package storage

import android.content.Context

open class AppPreferences(context: Context) : prefs.AppPreferences(context)
