/*
 * Reports interstitial load results to InterstitialManager. Either outcome clears isAdLoading;
 * success stores the ad and runs DelayedShowRunnable at once, and failure calls proceed.
 */
package interstitial

import base.InterstitialManager
import adapters.DelayedShowRunnable
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdLoadCallback(private val manager: InterstitialManager) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        manager.isAdLoading = false
        manager.interstitialAd = ad
        // Runs immediately on this thread; a null networkChecker throws here.
        DelayedShowRunnable(manager, 1, manager.networkChecker!!.activity).run()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        manager.isAdLoading = false
        manager.proceed()
    }
}

class AdLoadRunnable(private val manager: InterstitialManager, private val n: Int) : Runnable {
    override fun run() {
        // An n of 1 blocks later loads before proceeding.
        if (n == 1) manager.canLoad = false
        manager.proceed()
    }
}
