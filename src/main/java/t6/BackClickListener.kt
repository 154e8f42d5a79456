/*
 * Leaves the language screen, going to onboarding or main first when opened from the splash
 * screen.
 */
package t6

import android.content.Intent
import android.view.View
import com.caltabex.cleaner.activities.LanguageActivity
import com.caltabex.cleaner.activities.home.MainActivity
import com.caltabex.cleaner.onboarding.OnboardingActivity
import m.ToolbarBinding
import o7.LanguageBinding

class BackClickListener(
    private val activity: LanguageActivity,
    private val fromSplash: Boolean,
    toolbar: ToolbarBinding,
    binding: LanguageBinding,
) : View.OnClickListener {
    override fun onClick(v: View) = leave(activity, fromSplash)

    companion object {
        // Shared with ContinueClickListener. From the splash screen, isFirstTime (true when unset)
        // picks OnboardingActivity, otherwise MainActivity; otherwise the screen only finishes.
        fun leave(activity: LanguageActivity, fromSplash: Boolean) = activity.run {
            if (fromSplash) {
                val first = getAppSettings().preferences.getBoolean("isFirstTime", true)
                startActivity(Intent(this, if (first) OnboardingActivity::class.java else MainActivity::class.java))
            }
            // Reached on both paths.
            finish()
        }
    }
}
