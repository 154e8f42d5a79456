/*
 * Blurry-photo scan run as a Runnable.
 */
package t6

import com.caltabex.cleaner.activities.FindBlurPhotoActivity
import o7.FindBlurBinding
import te.BlurScanCallback
import utils.PhotoCache
import x7.BackgroundExecutor

/** The version-A blurry-photo scan: results go to BackgroundExecutor.results, then the callback runs. */
class ScanTask(private val activity: FindBlurPhotoActivity, private val binding: FindBlurBinding, private val callback: BlurScanCallback, c: Int) : Runnable {
    init {
        // A new task clears the stop flag that an earlier stop may have left set.
        stopped = false
    }

    override fun run() {
        val level = activity.settings.prefs.getInt("clarityLevel", 50)
        // Reports progress as "NN%" text on the UI thread and stops early once stopped becomes
        // true.
        val found = PhotoCache.findBlurry(level, { percent -> activity.runOnUiThread { binding.percentText.text = "$percent%" } }) { stopped }
        activity.runOnUiThread {
            // Results are replaced and the callback runs on the UI thread, in that order, so the
            // callback sees the new list. This also happens after a stop.
            BackgroundExecutor.results.clear()
            BackgroundExecutor.results.addAll(found)
            callback.run()
        }
    }

    companion object {
        /**
         * Volatile because ActionClickListener sets it on the UI thread while the scan thread
         * reads it.
         */
        @Volatile @JvmField var stopped = false
    }
}
