/*
 * Subclasses InternetController, exposing its activity to Java callers as a public field.
 */
package helpers

import android.app.Activity
import x7.InternetController

class NetworkChecker(@JvmField val activity: Activity) : InternetController(activity)
