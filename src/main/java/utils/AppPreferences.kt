/*
 * Open subclass of x7.AppSettings that adds nothing beyond its context constructor.
 */
package utils

import android.content.Context

open class AppPreferences(context: Context) : x7.AppSettings(context)
