// Stands in for the UMP consent SDK internals the splash reaches into: consent is stored as "not required" unless the stored answer says privacy options are required.
package com.google.android.gms.internal.consent_sdk

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
import com.google.android.ump.ConsentRequestParameters
import consent.ConsentStatus
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.Executor

abstract class zzj : ConsentInformation

class zzas(@JvmField val a: Context) {
    @JvmField val b: SharedPreferences = a.getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", 0)
    @JvmField val c: MutableSet<String> = HashSet(b.getStringSet("written_values", emptySet())!!)
}

class zzbb {
    @JvmField val c = AtomicReference<Any?>()
}

class zzbq(@JvmField val l: zzl) {
    @JvmField val executor = Executor { Handler(Looper.getMainLooper()).post(it) }
}

class zzl(context: Context) : zzj() {
    @JvmField val a = zzas(context)
    @JvmField val b = zzbq(this)
    @JvmField val c = zzbb()
    @JvmField val d = Any()
    @JvmField var f = false
    @JvmField var h: ConsentRequestParameters? = null

    fun a() = canRequestAds()

    fun b() = ConsentStatus.valueOf(privacyOptionsRequirementStatus.name)

    override fun canRequestAds() = a.b.getInt("consent_status", 0) == 1

    override val privacyOptionsRequirementStatus
        get() = if (a.b.getBoolean("privacy_options_required", false)) PrivacyOptionsRequirementStatus.REQUIRED
        else if (a.b.contains("consent_status")) PrivacyOptionsRequirementStatus.NOT_REQUIRED
        else PrivacyOptionsRequirementStatus.UNKNOWN

    override fun requestConsentInfoUpdate(
        activity: Activity, params: ConsentRequestParameters,
        success: ConsentInformation.OnConsentInfoUpdateSuccessListener,
        failure: ConsentInformation.OnConsentInfoUpdateFailureListener
    ) {
        synchronized(d) { f = true }
        h = params
        // No server is asked, so the update always succeeds and failure is never called, unlike
        // UMP, which reports request errors through it.
        b.executor.execute(zzw(b, activity, params, success, failure))
    }
}

object zzcq {
    @JvmStatic
    fun b(context: Context, keys: Set<String>) {
        val e = context.getSharedPreferences(context.packageName + "_preferences", 0).edit()
        keys.forEach { e.remove(it) }
        e.apply()
    }
}

class zzw(
    val worker: zzbq, val activity: Activity, val params: ConsentRequestParameters,
    val success: ConsentInformation.OnConsentInfoUpdateSuccessListener,
    val failure: ConsentInformation.OnConsentInfoUpdateFailureListener
) : Runnable {
    override fun run() {
        val info = worker.l
        info.a.a.getSharedPreferences(info.a.a.packageName + "_preferences", 0).edit()
            .putInt("IABTCF_gdprApplies", 0).apply()
        info.a.c.add("IABTCF_gdprApplies")
        info.a.b.edit().putInt("consent_status", 1).putInt("consent_type", 0)
            .putStringSet("written_values", info.a.c).apply()
        synchronized(info.d) { info.f = false }
        success.onConsentInfoUpdateSuccess()
    }
}
