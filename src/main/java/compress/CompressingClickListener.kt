/*
 * Dispatches the compressing screen's buttons by their case number.
 */
package compress

import android.view.View
import com.caltabex.cleaner.activities.compressor.CompressingActivity
import videocompression.CompressionEngine

class CompressingClickListener(private val activity: CompressingActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (case) {
            // Cases 0 and 1 both run the back action.
            0, 1 -> activity.onBackAction()
            2 -> {
                // The overlay is shown and isCompressing is set before compressFile starts, using
                // the seek bar's progress as the quality.
                activity.binding.progressLayout.visibility = View.VISIBLE
                activity.isCompressing = true
                activity.compressFile(activity.binding.qualitySeekBar.progress, CompressingActivity.selectedItems)
            }
            // Dismisses the dialog, marks the run cancelled, cancels any running engine job and
            // then closes the screen.
            3 -> {
                activity.stopDialog.dismiss()
                activity.isCancelled = true
                CompressionEngine.job?.cancel()
                activity.finish()
            }
            4 -> activity.stopDialog.dismiss()
            else -> {
                // Case 5 turns auto mode on, and every other unlisted case turns it off.
                activity.isAutoMode = case == 5
                activity.updateModeSelection()
            }
        }
    }
}
