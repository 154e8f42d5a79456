/*
 * Saves the chosen language and leaves the screen or restarts the app.
 */
package t6

import android.content.Intent
import android.view.View
import adapters.LanguageAdapter
import com.caltabex.cleaner.activities.LanguageActivity
import com.caltabex.cleaner.activities.home.MainActivity

class ContinueClickListener(private val activity: LanguageActivity, private val fromSplash: Boolean) : View.OnClickListener {
    override fun onClick(v: View) {
        // With no adapter or no selected language, nothing is saved.
        val language = (activity.binding.languageList.adapter as LanguageAdapter?)?.getSelectedLanguage() ?: return
        val prefs = activity.getAppSettings().preferences
        // Compares with the stored code, "en" when none is stored. Picking "en" with nothing
        // stored counts as unchanged.
        val changed = prefs.getString("language_code", "en") != language.code
        prefs.edit().putString("language_code", language.code).putString("language_name", language.name).apply()
        // From the splash screen, or with no change, the screen leaves the usual way.
        if (fromSplash || !changed) BackClickListener.leave(activity, fromSplash)
        else activity.run {
            // A changed language restarts MainActivity in a fresh task and clears the screens
            // behind it.
            startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        }
    }
}
