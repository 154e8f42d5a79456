/*
 * Recomputes the size estimate for the selected items on every seek bar change, from the user or
 * from code; touch start and stop need nothing.
 */
package base

import android.widget.SeekBar
import com.caltabex.cleaner.activities.compressor.CompressingActivity
import compress.showEstimate
import databinding.ActivityCompressingBinding

class SeekBarListener(activity: CompressingActivity, case: Int, private val binding: ActivityCompressingBinding) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = showEstimate(binding, CompressingActivity.selectedItems, seekBar)
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
