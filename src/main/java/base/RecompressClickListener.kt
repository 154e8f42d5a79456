/*
 * Restarts compression. It cancels any running job, deletes each selected item's earlier output
 * and resets its state. It then resubmits the list, zeroes the progress counters and compresses
 * again at the seek bar's quality.
 */
package base

import android.view.View
import com.caltabex.cleaner.activities.compressor.CompressingActivity
import databinding.ActivityCompressingBinding
import java.io.File
import lists.ListAdapterBase
import model.MediaItem
import videocompression.CompressionEngine

class RecompressClickListener(
    private val activity: CompressingActivity,
    private val binding: ActivityCompressingBinding,
    private val adapter: ListAdapterBase,
    case: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        CompressionEngine.job?.cancel()
        val items = CompressingActivity.selectedItems
        for (item in items) (item as MediaItem).run {
            // The old file is deleted before outputPath is cleared, since afterwards its path is
            // no longer held.
            outputPath?.let { File(it).delete() }
            isSkipped = false
            outputPath = null
        }
        adapter.submitItems(items)
        activity.currentIndex = -1
        activity.totalBytes = 0
        activity.savedBytes = 0
        activity.compressFile(binding.qualitySeekBar.progress, items)
    }
}
