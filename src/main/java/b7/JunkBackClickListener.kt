/*
 * Routes a junk-screen click either to back handling or to toggling one group's list and arrow.
 */
package b7

import android.view.View
import com.caltabex.cleaner.activities.junkclean.JunkCleanActivity

/** Case 0: back. Cases 1-6: expand or collapse junk group case-1. */
class JunkBackClickListener(private val activity: JunkCleanActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (case == 0) return activity.handleBackPressed()
        val binding = activity.binding
        // Sizes follow group order cache, residual, thumbnail, apk, log, temp, so case 3 passes
        // thumbnailSize.
        val sizes = longArrayOf(activity.cacheSize, activity.residualSize, activity.thumbnailSize, activity.apkSize, activity.logSize, activity.tempSize)
        JunkCleanActivity.toggleSection(binding.lists[case - 1], binding.arrows[case - 1], sizes[case - 1])
    }
}
