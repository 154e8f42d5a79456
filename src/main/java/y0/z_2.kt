package y0

import com.caltabex.cleaner.activities.ignorlist.FileExploreActivity
import com.caltabex.cleaner.activities.ignorlist.IgnoreListActivity

/** Runs once select-all or select-none is applied: the menu icon follows the selection mode. */
class z_2(private val n: Int, private val owner: Any) : Runnable, () -> Unit {
    override fun run() = invoke()

    override fun invoke() {
        if (n == 10) (owner as IgnoreListActivity).run { updateSelectionIcon(isSelectionMode) }
        else (owner as FileExploreActivity).let { FileExploreActivity.updateSelectionIcon(it, it.isSelectionMode) }
    }
}
