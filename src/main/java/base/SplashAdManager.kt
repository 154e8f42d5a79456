package base

/** Splash ad state of the ui splash: ads are enabled; release clears the callbacks and the loading flag. */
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
