package y0

import com.caltabex.cleaner.activities.ignorlist.IgnoreListActivity

class r_2(n: Int, private val activity: IgnoreListActivity) : (Any?) -> Unit {
    override fun invoke(allSelected: Any?) = activity.updateSelectionIcon(allSelected as Boolean)
}
