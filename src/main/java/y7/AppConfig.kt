/*
 * Process-wide mutable flags that start false or blank until something assigns them.
 */
package y7

object AppConfig {
    @JvmField
    var isPurchased = false

    @JvmField
    var exitNativeAd = ""

    @JvmField
    var isAppOpenEnabled = false
}
