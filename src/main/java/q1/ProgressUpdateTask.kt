package q1

import com.caltabex.cleaner.activities.duplicate.DuplicateFinderActivity
import java.io.File

/** Shows how far the file scan is, in percent. */
class ProgressUpdateTask(
    private val activity: DuplicateFinderActivity,
    private val index: Int,
    private val files: ArrayList<File>,
    @Suppress("UNUSED_PARAMETER") case: Int
) : Runnable {
    override fun run() {
        activity.binding.statusText.text = "${(index + 1) * 100 / files.size}%"
    }
}
