/*
 * Saves the "askLanguageOnStart" preference each time the switch changes.
 */
package t6

import android.widget.CompoundButton
import com.caltabex.cleaner.activities.LanguageActivity

class LanguageSwitchListener(private val activity: LanguageActivity, fromSplash: Boolean) : CompoundButton.OnCheckedChangeListener {
    /**
     * Stores the switch's new state right away with apply.
     */
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) =
        activity.getAppSettings().preferences.edit().putBoolean("askLanguageOnStart", checked).apply()
}
