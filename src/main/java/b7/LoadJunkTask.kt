/*
 * Runs the junk scan off the UI thread. Then, on the UI thread, it refills the six groups by each
 * item's kind, stores the full list, records the scan time and launches ScanFinishedTask to show
 * the results.
 */
package b7

import androidx.lifecycle.lifecycleScope
import com.caltabex.cleaner.activities.junkclean.JunkCleanActivity
import kotlinx.coroutines.launch

class LoadJunkTask(private val activity: JunkCleanActivity, c: Int) : Runnable {
    override fun run() {
        // Values below 100 only: the 100% label is set by ScanFinishedTask.
        val items = JunkScanner.scan(activity) { percent -> activity.runOnUiThread { if (activity.isVisible && percent < 100) activity.binding.progressText.text = "$percent%" } }
        activity.runOnUiThread {
            val groups = ScanFinishedTask.groups()
            groups.forEach { it.clear() }
            // An item's id is its kind 0–5, used directly as the group index.
            items.forEach { groups[it.id.toInt()].add(it) }
            JunkCleanActivity.scannedItems = ArrayList(items)
            activity.settings.prefs.edit().putLong("last_scan", System.currentTimeMillis()).apply()
            activity.lifecycleScope.launch(block = ScanFinishedTask(activity, null))
        }
    }
}
