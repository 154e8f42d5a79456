/*
 * Drives item-by-item compression for CompressingActivity. index and overlay are read live from
 * the activity, and next adds each item's original and compressed sizes to its totals before
 * calling compressItem again with the same quality and items.
 */
package listeners

import com.caltabex.cleaner.ui.activities.compressor.CompressingActivity
import compress.MediaCompressListener
import model.MediaItem

class VideoCompressListener(private val activity: CompressingActivity, itemCount: Int, override val items: List<MediaItem>, private val quality: Int) :
    MediaCompressListener(activity.compressType == 1991, quality, itemCount) {
    override val index get() = activity.currentIndex
    override val overlay get() = activity.getBinding().compressInProgress

    override fun next(original: Long, compressed: Long) {
        activity.originalSize += original
        activity.compressedSize += compressed
        activity.compressItem(quality, items)
    }
}
