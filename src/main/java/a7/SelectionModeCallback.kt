package a7

import com.caltabex.cleaner.activities.ignorlist.FileExploreActivity
import com.caltabex.cleaner.activities.ignorlist.IgnoreListActivity

/** Runs once select-all or select-none is applied: the menu icon follows the selection mode. */
class SelectionModeCallback(private val caseId: Int, private val owner: Any) : Runnable, () -> Unit {
    override fun run() = invoke()

    override fun invoke() {
        if (caseId == 10) (owner as IgnoreListActivity).run { updateSelectionIcon(isSelectionMode) }
        else (owner as FileExploreActivity).let { FileExploreActivity.updateSelectionIcon(it, it.isSelectionMode) }
    }
}
