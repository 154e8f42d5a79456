/*
 * Links compression events to CompressingActivity. The index and overlay are read live from the
 * activity, and each finished item adds its sizes to the totals before compressFile continues with
 * the same quality and list.
 */
package compress

import com.caltabex.cleaner.activities.compressor.CompressingActivity

class CompressCallback(private val activity: CompressingActivity, override val items: List<*>, private val quality: Int) :
    MediaCompressListener(activity.compressType == 1991, quality, items.size) {
    override val index get() = activity.currentIndex
    override val overlay get() = activity.binding.progressLayout

    override fun next(original: Long, compressed: Long) {
        activity.totalBytes += original
        activity.savedBytes += compressed
        activity.compressFile(quality, items)
    }
}
