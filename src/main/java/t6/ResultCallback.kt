package t6

import com.caltabex.cleaner.activities.FindBlurPhotoActivity

/** When the blur scan ends, the results are shown on the UI thread. */
class ResultCallback(private val owner: FindBlurPhotoActivity, private val n: Int) : te.BlurScanCallback {
    override fun run() = owner.runOnUiThread { owner.showResults() }
}
