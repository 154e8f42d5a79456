/*
 * Reads and writes app flags in the private "app_settings" preferences file. The three preference
 * fields point at one object under different names. A single Editor is created once and reused,
 * and each setter applies its change asynchronously. Dark mode and premium default to false,
 * first-time defaults to true and the language to "en".
 */
package utils

import android.content.Context
import android.content.SharedPreferences

open class AppSettings(context: Context) {
    @JvmField val preferences: SharedPreferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
    @JvmField val prefs: SharedPreferences = preferences
    @JvmField val sharedPreferences: SharedPreferences = preferences
    @JvmField val editor: SharedPreferences.Editor = preferences.edit()

    fun isDarkMode() = preferences.getBoolean("isDarkMode", false)
    fun isNightMode() = isDarkMode()
    fun isDarkTheme() = isDarkMode()
    fun setDarkMode(dark: Boolean) = editor.putBoolean("isDarkMode", dark).apply()
    fun isPremium() = preferences.getBoolean("isPremium", false)
    fun setPremium(premium: Boolean) = editor.putBoolean("isPremium", premium).apply()
    fun isFirstTime() = preferences.getBoolean("isFirstTime", true)
    fun isOnboardingDone() = !isFirstTime()
    fun getLanguageCode(): String = preferences.getString("language_code", "en")!!
}
