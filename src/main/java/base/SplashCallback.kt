/*
 * One callback object serves several splash steps. An activity result in case 0 re-checks WebView.
 * A failed or cancelled update-info task moves on to SDK setup. Finished consent gathering loads
 * the splash ad.
 */
package base

import androidx.activity.result.ActivityResultCallback
import com.caltabex.cleaner.activities.SplashyActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.ump.FormError
import config.ConsentManager

class SplashCallback(private val activity: SplashyActivity, private val case: Int) : ActivityResultCallback<Any?>,
    OnFailureListener, OnCompleteListener<AppUpdateInfo>, ConsentManager.OnConsentGatheringCompleteListener {
    override fun onActivityResult(result: Any?) {
        if (case == 0) activity.checkWebViewInstalled(true)
    }

    override fun onFailure(e: Exception) = activity.initializeSdks()

    override fun onComplete(task: Task<AppUpdateInfo>) {
        // Only cancellation matters here; a task that completed any other way does nothing in this
        // method.
        if (task.isCanceled) activity.initializeSdks()
    }

    override fun consentGatheringComplete(error: FormError?) = activity.loadSplashAd()
}
