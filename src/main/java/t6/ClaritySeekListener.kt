package t6

import android.widget.SeekBar
import android.widget.TextView
import com.caltabex.cleaner.activities.FindBlurPhotoActivity
import com.caltabex.photos.cleaner.files.remover.R
import m.ToolbarBinding

class ClaritySeekListener(private val b: ToolbarBinding, c: Int, private val a: FindBlurPhotoActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
        (b.actionView as TextView).text = a.getString(R.string.clarity_level) + " [<" + progress + "]"
    }

    override fun onStartTrackingTouch(bar: SeekBar) {}

    override fun onStopTrackingTouch(bar: SeekBar) {}
}
