package screens

import androidx.activity.result.ActivityResultCallback
import com.caltabex.cleaner.ui.activities.SplashyActivity
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.ump.FormError
import config.ConsentManager

class SplashCallbacks(private val a: SplashyActivity, private val n: Int) : ConsentManager.OnConsentGatheringCompleteListener,
    OnFailureListener, OnCanceledListener, ActivityResultCallback<Any?> {
    override fun consentGatheringComplete(error: FormError?) = a.fetchRemoteConfig()

    override fun onFailure(e: Exception) = a.initAdsAndProceed()

    override fun onCanceled() = a.initAdsAndProceed()

    override fun onActivityResult(result: Any?) =
        if (n == 3) a.initAdsAndProceed() else a.checkWebViewAndUpdate(true)
}
