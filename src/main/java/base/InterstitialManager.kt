package base

import android.os.Handler
import android.os.Looper

/** Holds the splash interstitial state and hands on to the next screen once the ad is done or timed out. */
class InterstitialManager(activity: AppContext) {
    var interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd? = null
    var canLoad = true
    var timeoutPosted = false
    var isAdShowing = false
    var isAdLoading = false
    var listener: Runnable? = null
    var networkChecker: helpers.NetworkChecker? = null
    var timeoutRunnable: Runnable? = null
    val preferences = activity.settings
    val handler = Handler(Looper.getMainLooper())
    val internetController = activity.internetController

    fun proceed() {
        handler.removeCallbacksAndMessages(null)
        val next = listener
        listener = null
        next?.run()
    }

    fun destroy() {
        timeoutRunnable?.let { handler.removeCallbacks(it) }
        interstitialAd = null
        listener = null
    }
}
