package c1

import com.caltabex.cleaner.activities.duplicate.DuplicateFinderActivity
import te.GroupingState
import z7.FileItem

/** Counts one more grouped contact and shows the percent done. */
class IndexTask(
    private val activity: DuplicateFinderActivity,
    private val state: GroupingState,
    private val items: ArrayList<FileItem>,
    @Suppress("UNUSED_PARAMETER") case: Int
) : Runnable {
    override fun run() {
        state.count++
        activity.binding.statusText.text = "${state.count * 100 / items.size}%"
    }
}
