package base

/** Ad settings and loader of the ui splash: ads are off, so nothing loads. */
class SplashAdManager {
    var adCallback: Any? = null
    var adsAllowed = false
    var loadCallback: Any? = null
    var isLoading = false

    fun isAdsEnabled() = false
    fun release() {
        adCallback = null
        loadCallback = null
        isLoading = false
    }
}
