/*
 * Refreshes the compression estimate on every progress change, by the user or not. The
 * CompressingActivity is found by unwrapping baseContext from the seek bar's context, and first
 * throws if none is found.
 */
package listeners

import android.content.ContextWrapper
import android.widget.SeekBar
import com.caltabex.cleaner.ui.activities.compressor.CompressingActivity
import compress.showEstimate

class QualitySeekBarListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val activity = generateSequence(seekBar.context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<CompressingActivity>().first()
        showEstimate(activity.getBinding(), CompressingActivity.selectedItems, seekBar)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
