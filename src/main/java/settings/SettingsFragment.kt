/*
 * Settings screen whose rows open other screens. onViewCreated gives text a white colour in dark
 * mode and wires each of the five row ids to target, which builds the Intent. Subclasses can
 * override target to send rows elsewhere.
 */
package settings

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.caltabex.cleaner.activities.FeedbackActivity
import com.caltabex.cleaner.activities.LanguageActivity
import com.caltabex.cleaner.activities.PermissionActivity
import com.caltabex.cleaner.activities.PrivacyPolicyActivity
import com.caltabex.cleaner.activities.TutorialActivity
import com.caltabex.photos.cleaner.files.remover.R
import utils.AppSettings

open class SettingsFragment : Fragment(R.layout.fragment_settings) {
    /**
     * Any id other than the four listed, rowPrivacy included, opens the privacy policy. The
     * ignore-list row opens PermissionActivity with the extra "type" set to 128.
     */
    open fun target(row: Int): Intent = when (row) {
        R.id.rowLanguage -> Intent(context, LanguageActivity::class.java)
        R.id.rowTutorial -> Intent(context, TutorialActivity::class.java)
        R.id.rowIgnoreList -> Intent(context, PermissionActivity::class.java).putExtra("type", 128)
        R.id.rowFeedback -> Intent(context, FeedbackActivity::class.java)
        else -> Intent(context, PrivacyPolicyActivity::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val settings = AppSettings(requireContext())
        // Expects the root's first child to be a ViewGroup whose children are all TextViews; any
        // other child makes the casts below throw.
        val rows = (view as ViewGroup).getChildAt(0) as ViewGroup
        if (settings.isDarkMode()) for (i in 0 until rows.childCount) (rows.getChildAt(i) as TextView).setTextColor(Color.WHITE)
        for (row in intArrayOf(R.id.rowLanguage, R.id.rowTutorial, R.id.rowIgnoreList, R.id.rowFeedback, R.id.rowPrivacy))
            // The Intent is built only at click time, when the fragment's context is available.
            view.findViewById<View>(row)!!.setOnClickListener { startActivity(target(row)) }
    }
}
