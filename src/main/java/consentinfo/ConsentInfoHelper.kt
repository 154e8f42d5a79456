/*
 * Wraps the Play in-app update manager. create builds one for an activity, requestInfo returns its
 * update-info task, and unregisterListener detaches a listener from it.
 */
package consentinfo

import android.app.Activity
import base.ConsentUpdateListener
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

object ConsentInfoHelper {
    @JvmStatic
    fun create(activity: Activity) = ConsentInformation(AppUpdateManagerFactory.create(activity))
}

class ConsentInformation(@JvmField val manager: AppUpdateManager) {
    fun requestInfo() = manager.appUpdateInfo

    fun unregisterListener(listener: ConsentUpdateListener) = manager.unregisterListener(listener)
}
