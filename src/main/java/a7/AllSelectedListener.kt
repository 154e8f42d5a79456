/*
 * Passes a list's all-selected flag on to the ignore list's selection icon.
 */
package a7

import com.caltabex.cleaner.activities.ignorlist.IgnoreListActivity

class AllSelectedListener(caseId: Int, private val activity: IgnoreListActivity) : (Any?) -> Unit {
    override fun invoke(allSelected: Any?) = activity.updateSelectionIcon(allSelected as Boolean)
}
