/*
 * Rescan shows the overlay and animation before recalculating; leaving dismisses the dialog and
 * marks the activity destroyed first.
 */
package allscan

import android.view.View
import com.caltabex.cleaner.activities.duplicate.AllScanActivity
import databinding.AllScanBinding

/** Case 0: scan again; case 1: stop the scan and leave. */
class BindingClickListener(private val activity: AllScanActivity, private val binding: AllScanBinding, private val case: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (case == 0) {
            binding.overlay.visibility = View.VISIBLE
            binding.loadingAnimation.playAnimation()
            activity.calculateDuplicates(true)
        } else {
            activity.loadingDialog.dismiss()
            // The scan checks this flag and skips its UI update once the user has left.
            activity.isDestroyed = true
            activity.finish()
        }
    }
}
