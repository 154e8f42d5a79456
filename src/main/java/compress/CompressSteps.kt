/*
 * Shared helpers for the compression screens that sum file sizes, fill the count and
 * estimated-saving labels, write the saving summary and scroll a list by one step.
 */
package compress

import android.app.Activity
import android.os.Environment
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltabex.photos.cleaner.files.remover.R
import databinding.ActivityCompressingBinding
import java.io.File
import model.MediaItem
import utils.FileUtils

/**
 * Evaluated on every read, giving the public Movies folder joined with the configured folder name.
 */
val outputDir get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), videoconfig.StorageConfig().folderName)

/**
 * Sums on-disk lengths, and a missing file counts as 0. Every element must be a MediaItem.
 */
fun totalSize(items: List<*>) = items.sumOf { File((it as MediaItem).path).length() }

fun showCount(binding: ActivityCompressingBinding, text: StringBuilder, total: Long) {
    // The builder is appended to in place, not copied, so each call needs a fresh prefix builder.
    // The selection label gets the prefix plus the size, and the original label gets the size
    // alone.
    binding.selectedCountText.text = text.append(FileUtils.formatSize(total))
    binding.originalSizeText.text = FileUtils.formatSize(total)
}

fun showEstimate(binding: ActivityCompressingBinding, items: List<*>, bar: SeekBar) {
    val total = totalSize(items)
    // With a 100-step bar the estimate is the share above the progress, so 1000 bytes at progress
    // 30 gives 700. With any other max it is progress fifths of the total, so progress 2 gives
    // 400.
    binding.savedSizeText.text = FileUtils.formatSize(if (bar.max == 100) total * (100 - bar.progress) / 100 else total * bar.progress / 5)
}

fun showSaving(activity: Activity, summary: TextView) {
    val actual = activity.intent.getLongExtra("actualSize", 0L)
    val saved = actual - activity.intent.getLongExtra("compressSize", 0L)
    // The percentage is added only when actualSize is positive. For example, actualSize 1000 and
    // compressSize 400 give "600 (60%)".
    summary.text = activity.getString(R.string.saved) + " " + FileUtils.formatSize(saved) + if (actual > 0) " (" + saved * 100 / actual + "%)" else ""
}

fun scrollStep(list: RecyclerView, forward: Boolean) {
    val manager = list.layoutManager as LinearLayoutManager
    // Going forward targets one past the last visible row, and going back targets one before the
    // first.
    val target = if (forward) manager.findLastVisibleItemPosition() + 1 else manager.findFirstVisibleItemPosition() - 1
    // The target is clamped to 0..itemCount-1, and an empty list clamps to 0.
    list.smoothScrollToPosition(target.coerceIn(0, maxOf(0, manager.itemCount - 1)))
}
