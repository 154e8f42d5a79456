/*
 * Applies a drag-selected range of positions to the blur-photo list.
 */
package selection

import adapters.PhotoAdapter
import androidx.recyclerview.widget.RecyclerView
import com.caltabex.cleaner.ui.activities.FindBlurPhotoActivity
import com.caltabex.photos.cleaner.files.remover.R

class DragSelectReceiver {
    /**
     * Must be set before select is called, or the !! throws.
     */
    var activity: FindBlurPhotoActivity? = null

    /**
     * Finds the rvPhotos list, casts its adapter to PhotoAdapter and selects the range from to to.
     */
    fun select(from: Int, to: Int) = (activity!!.findViewById<RecyclerView>(R.id.rvPhotos)!!.adapter as PhotoAdapter).selectRange(from, to)
}
