/*
 * Wraps the User Messaging Platform consent flow. gatherConsent requests a consent-info update,
 * and on success it loads and shows the form only if one is required. The listener then gets that
 * step's form error, or null. If the update request itself fails, the listener gets the request
 * error instead.
 */
package config

import android.app.Activity
import android.content.Context
import com.google.android.gms.internal.consent_sdk.zzl
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import consent.ConsentRequestParams

class ConsentManager(context: Context) {
    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }

    /**
     * The same object is kept under its concrete type here and under the ConsentInformation
     * interface below.
     */
    @JvmField val consentInfo = UserMessagingPlatform.getConsentInformation(context) as zzl
    @JvmField val consentInformation: ConsentInformation = consentInfo

    fun gatherConsent(activity: Activity, listener: OnConsentGatheringCompleteListener) =
        consentInformation.requestConsentInfoUpdate(activity, ConsentRequestParams(), {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { listener.consentGatheringComplete(it) }
        }, { listener.consentGatheringComplete(it) })
}
