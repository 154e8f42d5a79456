/*
 * Shows the manager's loaded interstitial, then proceeds once it is dismissed; with no ad loaded
 * it proceeds at once.
 */
package adapters

import android.app.Activity
import base.InterstitialManager
import com.google.android.gms.ads.FullScreenContentCallback

class DelayedShowRunnable(private val manager: InterstitialManager, n: Int, private val activity: Activity) : Runnable {
    override fun run() {
        val ad = manager.interstitialAd ?: return manager.proceed()
        // Cleared before showing so the same ad is never shown twice.
        manager.interstitialAd = null
        manager.isAdShowing = true
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                manager.isAdShowing = false
                manager.proceed()
            }
        }
        ad.show(activity)
    }
}
