/*
 * Forwards a media list to the gallery adapter; anything but an ArrayList throws
 * ClassCastException.
 */
package functions

import com.caltabex.cleaner.activities.compressor.MediaGalleryActivity

class ActivityFunction(case: Int, private val activity: MediaGalleryActivity) : (Any?) -> Unit {
    override fun invoke(media: Any?) = activity.adapter.submitItems(media as ArrayList<*>)
}
