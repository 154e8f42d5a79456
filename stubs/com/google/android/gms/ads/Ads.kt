// Stands in for Google Mobile Ads (play-services-ads): the SDK starts and no ad ever fills.
package com.google.android.gms.ads

import android.content.Context

class AdActivity : android.app.Activity()

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) {
    }

    @JvmStatic
    fun a(context: Context) = initialize(context)
}

class AdRequest(builder: Builder) {
    class Builder
}

class LoadAdError(val code: Int, val message: String)

abstract class AdLoadCallback<T> {
    open fun onAdLoaded(ad: T) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
}
