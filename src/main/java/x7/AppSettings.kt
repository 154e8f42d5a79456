/*
 * Open subclass of utils.AppSettings, with the same preference file and accessors.
 */
package x7

import android.content.Context

open class AppSettings(context: Context) : utils.AppSettings(context)
