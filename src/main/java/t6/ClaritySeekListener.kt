/*
 * Shows the clarity level chosen on the seek bar in the toolbar's action view.
 */
package t6

import android.widget.SeekBar
import android.widget.TextView
import com.caltabex.cleaner.activities.FindBlurPhotoActivity
import com.caltabex.photos.cleaner.files.remover.R
import m.ToolbarBinding

class ClaritySeekListener(private val binding: ToolbarBinding, c: Int, private val activity: FindBlurPhotoActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
        (binding.actionView as TextView).text = activity.getString(R.string.clarity_level) + " [<" + progress + "]"
    }

    /**
     * The label is updated only on progress changes; touch start and stop do nothing.
     */
    override fun onStartTrackingTouch(bar: SeekBar) {}

    override fun onStopTrackingTouch(bar: SeekBar) {}
}
