/*
 * Process-wide switches for app-open and exit native ads, both off at start.
 */
package config

object AppFlags {
    @JvmField
    var appOpenEnabled = false

    @JvmField
    var nativeExitEnabled = false
}
