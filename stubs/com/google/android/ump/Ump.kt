// Stands in for the UMP consent SDK (user-messaging-platform): consent is never required, no form is shown.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import com.google.android.gms.internal.consent_sdk.zzl

interface ConsentInformation {
    fun canRequestAds(): Boolean
    val privacyOptionsRequirementStatus: PrivacyOptionsRequirementStatus
    fun requestConsentInfoUpdate(
        activity: Activity, params: ConsentRequestParameters,
        success: OnConsentInfoUpdateSuccessListener, failure: OnConsentInfoUpdateFailureListener
    )

    enum class PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED, UNKNOWN }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }
}

open class ConsentRequestParameters {
    @JvmField var tagForUnderAgeOfConsent = false
    @JvmField var adMobAppId: String? = null
    @JvmField var debugSettings: Any? = null
}

class FormError(val errorCode: Int, val message: String)

fun interface OnConsentFormDismissedListener {
    fun onConsentFormDismissed(error: FormError?)
}

object UserMessagingPlatform {
    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = zzl(context.applicationContext)

    /**
     * No form is loaded or shown; the listener gets null at once, even when privacy options are
     * stored as required, unlike UMP.
     */
    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: OnConsentFormDismissedListener) =
        listener.onConsentFormDismissed(null)

    @JvmStatic
    fun showPrivacyOptionsForm(activity: Activity, listener: OnConsentFormDismissedListener) =
        listener.onConsentFormDismissed(null)
}
