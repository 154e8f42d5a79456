/*
 * On a click, records on the activity which of the six junk groups are checked and marks cleaning
 * as started. It then deletes every file of the checked groups on a background executor, posting
 * percent progress to the UI thread.
 */
package b7

import android.view.View
import com.caltabex.cleaner.activities.junkclean.JunkCleanActivity
import java.io.File
import o7.JunkCleanBinding
import x7.BackgroundExecutor
import z7.JunkItem

class CleanClickListener(private val activity: JunkCleanActivity, private val binding: JunkCleanBinding) : View.OnClickListener {
    override fun onClick(v: View) {
        // Clicks that arrive while a clean is running are ignored.
        if (activity.isCleaning) return
        val checked = binding.labels.map { it.isChecked }
        activity.isCacheSelected = checked[0]
        activity.isResidualSelected = checked[1]
        activity.isThumbnailSelected = checked[2]
        activity.isApkSelected = checked[3]
        activity.isLogSelected = checked[4]
        activity.isTempSelected = checked[5]
        activity.isCleaning = true
        // checked[i] selects groups()[i], so the checkbox order must match the group order: cache,
        // residual, thumbnail, apk, log, temp.
        val paths = ScanFinishedTask.groups().filterIndexed { i, _ -> checked[i] }.flatMap { group -> group.map { (it as JunkItem).path } }
        BackgroundExecutor.execute {
            paths.forEachIndexed { i, path ->
                File(path).delete()
                // Progress is an integer percent: with 4 paths, finishing the second posts 2*100/4
                // = 50.
                activity.runOnUiThread { JunkCleanActivity.updateProgress(activity, (i + 1) * 100 / paths.size) }
            }
            // With nothing selected the loop never runs, so 100 is posted once directly.
            if (paths.isEmpty()) activity.runOnUiThread { JunkCleanActivity.updateProgress(activity, 100) }
        }
    }
}
