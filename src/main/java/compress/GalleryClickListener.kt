/*
 * Gallery button handler. Case 0 closes the gallery. Any other case replaces the shared selection
 * with the adapter's picks and opens the compressing screen with this compressType.
 */
package compress

import android.content.Intent
import android.view.View
import com.caltabex.cleaner.activities.compressor.CompressingActivity
import com.caltabex.cleaner.activities.compressor.MediaGalleryActivity

class GalleryClickListener(private val activity: MediaGalleryActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (case == 0) return activity.finish()
        // Cleared first so that earlier picks do not carry over into the static list the
        // compressing screen reads.
        CompressingActivity.selectedItems.clear()
        CompressingActivity.selectedItems.addAll(activity.adapter.selected())
        activity.pickerLauncher.launch(Intent(activity, CompressingActivity::class.java).putExtra("compressType", activity.compressType))
    }
}
