/*
 * One object serves the splash screen's consent, remote-config task and activity-result callbacks.
 * Consent completion moves on to fetching remote config, and a failed or cancelled task moves on
 * to ad setup. Only onActivityResult looks at case.
 */
package screens

import androidx.activity.result.ActivityResultCallback
import com.caltabex.cleaner.ui.activities.SplashyActivity
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.ump.FormError
import config.ConsentManager

class SplashCallbacks(private val activity: SplashyActivity, private val case: Int) : ConsentManager.OnConsentGatheringCompleteListener,
    OnFailureListener, OnCanceledListener, ActivityResultCallback<Any?> {
    /**
     * Runs the same way whether or not error is null.
     */
    override fun consentGatheringComplete(error: FormError?) = activity.fetchRemoteConfig()

    override fun onFailure(e: Exception) = activity.initAdsAndProceed()

    override fun onCanceled() = activity.initAdsAndProceed()

    /**
     * With case 3 the result leads to ad setup; any other case re-runs the web-view check.
     */
    override fun onActivityResult(result: Any?) =
        if (case == 3) activity.initAdsAndProceed() else activity.checkWebViewAndUpdate(true)
}
