/*
 * Serves two roles, set by target. As a continuation it activates FirebaseRemoteConfig once the
 * previous task completes. As a consent-update listener it shows the consent form if required and
 * passes the form error, or null, on to the listener. A target of the wrong type throws
 * ClassCastException.
 */
package jobs

import android.app.Activity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.ConsentManager

class ServiceJob(private val target: Any, n: Int, private val listener: Any?) : Continuation<Void?, Any?>,
    ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun then(task: Task<Void?>): Any? = (target as FirebaseRemoteConfig).activate()

    override fun onConsentInfoUpdateSuccess() = UserMessagingPlatform.loadAndShowConsentFormIfRequired(target as Activity) {
        (listener as ConsentManager.OnConsentGatheringCompleteListener).consentGatheringComplete(it)
    }
}
