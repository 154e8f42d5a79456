/*
 * Finishes the settings activity when the view is clicked.
 */
package listeners

import android.view.View
import com.caltabex.cleaner.activities.home.SettingsActivity

class ViewClickListener(n: Int, private val activity: SettingsActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.finish()
}
