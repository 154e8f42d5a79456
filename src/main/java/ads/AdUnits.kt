/*
 * Switches for the onboarding and main native ads, both on initially.
 */
package ads

object AdUnits {
    @JvmField var NATIVE_ONBOARDING = true
    @JvmField var NATIVE_MAIN = true
}
