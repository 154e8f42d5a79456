/*
 * Fills the compress screens with a size total counted off the main thread, and with the result
 * screen's summary, ratio bar and output location.
 */
package helpers

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.caltabex.cleaner.ui.activities.compressor.CompressResultActivity
import com.caltabex.photos.cleaner.files.remover.R
import compress.outputDir
import compress.showCount
import compress.showSaving
import compress.totalSize
import databinding.ActivityCompressingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.MediaItem

suspend fun appendTotalSize(list: ArrayList<MediaItem>, text: StringBuilder, binding: ActivityCompressingBinding) =
    showCount(binding, text, withContext(Dispatchers.IO) { totalSize(list) })

fun onCompressResultShown(activity: CompressResultActivity) {
    showSaving(activity, activity.findViewById<TextView>(R.id.summaryText)!!)
    val actual = activity.intent.getLongExtra("actualSize", 0L)
    val bar = activity.findViewById<ProgressBar>(R.id.progressBar)!!
    // Progress is compressSize * 100 / actualSize in whole percent, so 30 and 120 give 25; a
    // missing or zero actualSize hides the bar rather than dividing by zero.
    if (actual > 0) bar.progress = (activity.intent.getLongExtra("compressSize", 0L) * 100 / actual).toInt() else bar.visibility = View.GONE
    // compressType 1991 picks the photo heading, and any other value picks the video one.
    activity.findViewById<TextView>(R.id.locationHeader)!!.setText(if (activity.compressType == 1991) R.string.compressed_photos_location else R.string.compressed_video_location)
    activity.findViewById<TextView>(R.id.locationText)!!.text = activity.getString(R.string.storage_location) + " : " + outputDir.path
}
