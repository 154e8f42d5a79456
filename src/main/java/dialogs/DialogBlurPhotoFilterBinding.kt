/*
 * Binds a blur filter view that the caller has already inflated: the clarity text, two labels, a
 * seek bar and the cancel and find-again actions. bind casts the view to LinearLayout, so any
 * other root throws ClassCastException, and a missing id fails with NullPointerException.
 */
package dialogs

import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.caltabex.photos.cleaner.files.remover.R

class DialogBlurPhotoFilterBinding(@JvmField val root: LinearLayout) {
    @JvmField val clarity: TextView = root.findViewById(R.id.clarity)!!
    @JvmField val text1: TextView = root.findViewById(R.id.text1)!!
    @JvmField val text2: TextView = root.findViewById(R.id.text2)!!
    @JvmField val seekBar: SeekBar = root.findViewById(R.id.seekBar)!!
    @JvmField val cancel: TextView = root.findViewById(R.id.cancel)!!
    @JvmField val findAgain: TextView = root.findViewById(R.id.findAgain)!!

    companion object {
        @JvmStatic fun bind(view: View) = DialogBlurPhotoFilterBinding(view as LinearLayout)
    }
}
