package y0

import com.caltabex.cleaner.activities.duplicate.DuplicateFinderActivity

/** Case 7: after select-all, redraws the list and the menu icon. */
class ActionTask(@Suppress("UNUSED_PARAMETER") case: Int, private val activity: DuplicateFinderActivity) : Runnable {
    override fun run() = activity.runOnUiThread {
        activity.adapter?.notifyDataSetChanged()
        activity.updateSelectIcon(activity.selectAll)
    }
}
