/*
 * Runs after cleaning. It totals the bytes of items in selected groups whose files no longer exist
 * and removes those items from their groups. It then rebuilds the activity's combined list, clears
 * the cleaning flag and opens the success screen with the freed size.
 */
package b7

import android.content.Intent
import com.caltabex.cleaner.activities.SuccessActivity
import com.caltabex.cleaner.activities.junkclean.JunkCleanActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import z7.JunkItem

class CleanFinishedTask(private val activity: JunkCleanActivity, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val selected = booleanArrayOf(activity.isCacheSelected, activity.isResidualSelected, activity.isThumbnailSelected, activity.isApkSelected, activity.isLogSelected, activity.isTempSelected)
        var freed = 0L
        val groups = ScanFinishedTask.groups()
        groups.forEachIndexed { i, group ->
            val gone = if (selected[i]) group.filter { !File((it as JunkItem).path).exists() } else emptyList()
            freed += JunkScanner.size(gone)
            group.removeAll(gone)
        }
        // The combined list is rebuilt from what remains in all six groups.
        JunkCleanActivity.scannedItems = ArrayList(groups.flatMap { it })
        activity.isCleaning = false
        activity.startActivity(Intent(activity, SuccessActivity::class.java).putExtra("totalSize", freed).putExtra("type", 256))
        activity.finish()
    }
}
