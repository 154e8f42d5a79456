/*
 * Settings list that opens the language, tutorial, ignore-list and feedback screens for their row
 * ids, and passes any other row to the base settings fragment.
 */
package d9

import android.content.Intent
import com.caltabex.cleaner.ui.activities.FeedbackActivity
import com.caltabex.cleaner.ui.activities.LanguageActivity
import com.caltabex.cleaner.ui.activities.TutorialActivity
import com.caltabex.cleaner.ui.activities.ignorlist.IgnoreListActivity
import com.caltabex.photos.cleaner.files.remover.R

class SettingsFragment : settings.SettingsFragment() {
    override fun target(row: Int): Intent = when (row) {
        R.id.rowLanguage -> Intent(context, LanguageActivity::class.java)
        R.id.rowTutorial -> Intent(context, TutorialActivity::class.java)
        R.id.rowIgnoreList -> Intent(context, IgnoreListActivity::class.java)
        R.id.rowFeedback -> Intent(context, FeedbackActivity::class.java)
        else -> super.target(row)
    }
}
