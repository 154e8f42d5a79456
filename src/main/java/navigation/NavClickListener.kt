/*
 * Click handler for the navigation menu, keyed by n: 1 flips the dark-mode preference and repaints
 * the open home screen, 0 opens PremiumActivity and any other value opens SettingsActivity.
 */
package navigation

import android.content.Intent
import android.view.View
import base.AppContext
import com.caltabex.cleaner.activities.PremiumActivity
import com.caltabex.cleaner.activities.home.MainActivity
import com.caltabex.cleaner.activities.home.MainActivity2
import com.caltabex.cleaner.activities.home.SettingsActivity

class NavClickListener(private val activity: AppContext, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (n == 1) {
            val prefs = activity.prefs()
            prefs.setDarkMode(!prefs.isDarkMode())
            // Only the two home activities repaint in place; any other AppContext just has its
            // preference flipped.
            if (activity is MainActivity) {
                activity.applyThemeColors()
                activity.updateTabColors(activity.binding.viewPager.currentItem)
            } else if (activity is MainActivity2) {
                activity.applyThemeColors()
                activity.updateTabColors(activity.binding.pager.currentItem)
            }
        } else {
            // For example, n = 2 opens SettingsActivity.
            activity.startActivity(Intent(activity, if (n == 0) PremiumActivity::class.java else SettingsActivity::class.java))
        }
    }
}
