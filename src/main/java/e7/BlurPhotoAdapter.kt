/*
 * Sets PhotoAdapter's selection flags and click callback at construction. setItems hands the
 * adapter a new ArrayList copy of the photos.
 */
package e7

import adapters.PhotoAdapter
import android.content.Context
import utils.AppSettings
import utils.Photo

class BlurPhotoAdapter(context: Context, settings: AppSettings, selection: Boolean, multiSelect: Boolean, callback: (Boolean) -> Unit, mask: Int) :
    PhotoAdapter() {
    init {
        selectionEnabled = selection
        multiSelectEnabled = multiSelect
        onItemClick = callback
    }

    fun setItems(photos: List<Photo>) = submitList(ArrayList(photos))
}
