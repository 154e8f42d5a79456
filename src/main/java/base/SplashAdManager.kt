package base

/** Ad settings and loader of the ui splash: ads are enabled, but the ad stand-in never fills. */
class SplashAdManager {
    var adCallback: Any? = null
    var adsAllowed = false
    var loadCallback: Any? = null
    var isLoading = false

    fun isAdsEnabled() = true
    fun release() {
        adCallback = null
        loadCallback = null
        isLoading = false
    }
}
