package base

import android.content.Context

/** Native/interstitial ad loader stand-in: no ad ever fills, so every request ends without showing anything. */
class AdsManager {
    fun loadAd(context: Context, type: Any?, key: String, placement: String) {}
    fun loadNativeAd(context: Context, adId: Any?, key: String, placement: String) {}
    fun preloadNativeAd(context: Context, adId: Any?, key: String) {}
    fun preloadNative(context: Context, enabled: Boolean, name: String, placement: String) {}
    fun log(activity: Context, forAnalytics: Boolean, message: String, key: String) {}
}
