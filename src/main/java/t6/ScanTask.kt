package t6

import com.caltabex.cleaner.activities.FindBlurPhotoActivity
import o7.FindBlurBinding
import te.BlurScanCallback
import utils.PhotoCache
import x7.BackgroundExecutor

/** The version-A blurry-photo scan: results go to BackgroundExecutor.results, then the callback runs. */
class ScanTask(private val a: FindBlurPhotoActivity, private val b: FindBlurBinding, private val callback: BlurScanCallback, c: Int) : Runnable {
    init {
        stopped = false
    }

    override fun run() {
        val level = a.settings.prefs.getInt("clarityLevel", 50)
        val found = PhotoCache.findBlurry(level, { p -> a.runOnUiThread { b.percentText.text = "$p%" } }) { stopped }
        a.runOnUiThread {
            BackgroundExecutor.results.clear()
            BackgroundExecutor.results.addAll(found)
            callback.run()
        }
    }

    companion object {
        @Volatile @JvmField var stopped = false
    }
}
