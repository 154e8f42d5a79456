package base

import androidx.activity.result.ActivityResultCallback
import com.caltabex.cleaner.activities.SplashyActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.ump.FormError
import config.ConsentManager

class SplashCallback(private val a: SplashyActivity, private val n: Int) : ActivityResultCallback<Any?>,
    OnFailureListener, OnCompleteListener<AppUpdateInfo>, ConsentManager.OnConsentGatheringCompleteListener {
    override fun onActivityResult(result: Any?) {
        if (n == 0) a.checkWebViewInstalled(true)
    }

    override fun onFailure(e: Exception) = a.initializeSdks()

    override fun onComplete(task: Task<AppUpdateInfo>) {
        if (task.isCanceled) a.initializeSdks()
    }

    override fun consentGatheringComplete(error: FormError?) = a.loadSplashAd()
}
