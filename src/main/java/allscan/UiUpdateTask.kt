package allscan

import com.caltabex.cleaner.activities.duplicate.AllScanActivity

/** Shows how many files have been checked. */
class UiUpdateTask(private val activity: AllScanActivity, @Suppress("UNUSED_PARAMETER") case: Int) : Runnable {
    override fun run() {
        activity.binding.subtitleText.text = "${activity.scannedFileCount} / ${activity.pendingCount}"
    }
}
