/*
 * Process-wide switches for native ads on the main and onboarding screens, both on at start.
 */
package config

object AdConfig {
    var nativeMainEnabled = true
    var nativeOnboardingEnabled = true
}
