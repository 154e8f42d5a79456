/*
 * Open subclass of utils.AppPreferences adding nothing, so subclasses here can extend it.
 */
package prefs

import android.content.Context

open class AppPreferences(context: Context) : utils.AppPreferences(context)
