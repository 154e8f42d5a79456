/*
 * Refreshes the media gallery after a selection change. The compress button shows only while
 * something is selected and carries the count in its label. The select-all icon switches when
 * every item is selected, and the ad frame toggles when nothing is.
 */
package base

import android.view.View
import android.widget.TextView
import com.caltabex.cleaner.activities.compressor.MediaGalleryActivity
import com.caltabex.photos.cleaner.files.remover.R
import databinding.ActivityMediaGalleryBinding

class GallerySelectionCallback(private val binding: ActivityMediaGalleryBinding, private val activity: MediaGalleryActivity, case: Int) : Runnable {
    override fun run() {
        val count = activity.adapter.selected().size
        binding.actionButton.visibility = if (count > 0) View.VISIBLE else View.GONE
        (binding.actionButton as TextView).text = activity.getString(R.string.compress) + " (" + count + ")"
        // An empty gallery gives false, because the count must also be above zero.
        activity.updateSelectMenuIcon(count > 0 && count == activity.adapter.itemCount)
        MediaGalleryActivity.toggleAdFrame(activity, count == 0)
    }
}
