/*
 * Runnable that hands compressed files to CompressResultActivity through its static list, opens it
 * with the type and sizes, then closes the compressing screen.
 */
package runnables

import android.content.Intent
import com.caltabex.cleaner.activities.compressor.CompressResultActivity
import com.caltabex.cleaner.activities.compressor.CompressingActivity

class ActivityRunnable(private val activity: CompressingActivity, case: Int, private val files: List<*>) : Runnable {
    override fun run() {
        // Clearing first keeps items from an earlier run out of the results.
        CompressResultActivity.selectedItems.clear()
        CompressResultActivity.selectedItems.addAll(files)
        activity.startActivity(
            Intent(activity, CompressResultActivity::class.java)
                .putExtra("compressType", activity.compressType)
                .putExtra("actualSize", activity.totalBytes)
                .putExtra("compressSize", activity.savedBytes)
        )
        activity.finish()
    }
}
