/*
 * Invoked like a function, it forwards a range selection to the gallery adapter.
 */
package handlers

import com.caltabex.cleaner.activities.compressor.MediaGalleryActivity

class SelectionHandler(private val activity: MediaGalleryActivity, case: Int) {
    operator fun invoke(from: Int, to: Int) = activity.adapter.selectRange(from, to)
}
