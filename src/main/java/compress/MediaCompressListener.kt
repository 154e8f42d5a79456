/*
 * Base compression callback that turns engine events into overall progress and per-item results.
 * Subclasses supply the item list, the current index, the overlay and the next step. On success it
 * records the output path, and for photos it first re-encodes the result as JPEG. On failure it
 * marks the item skipped, and both paths then call next.
 */
package compress

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.view.View
import android.widget.ProgressBar
import com.caltabex.photos.cleaner.files.remover.R
import java.io.File
import model.MediaItem
import videocompression.CompressionListener

abstract class MediaCompressListener(private val photo: Boolean, private val quality: Int, private val count: Int) : CompressionListener {
    abstract val index: Int
    abstract val items: List<*>
    abstract val overlay: View
    abstract fun next(original: Long, compressed: Long)

    /**
     * Looked up on every use, so it always follows the subclass's current index.
     */
    private val item get() = items[index] as MediaItem

    override fun onProgress(percent: Int) {
        // Combines the finished items with the current percent: item 2 of 4 at 50% gives (200 +
        // 50) / 4 = 62.
        val done = (index * 100 + percent) / count
        // Posted through the overlay so the bar is set on its UI thread.
        overlay.post { overlay.findViewById<ProgressBar>(R.id.compressProgress)!!.progress = done }
    }

    override fun onSuccess(size: Long, path: String) {
        var out = File(path)
        // For photos, the source file is decoded and written as JPEG at the chosen quality beside
        // the engine output. If decoding yields no bitmap, this block is skipped.
        if (photo) BitmapFactory.decodeFile(item.path)?.let { bitmap ->
            var jpg = File(out.parent, out.nameWithoutExtension + ".jpg")
            var suffix = 1
            // Finds a free name: first the output's own name with .jpg, then 1_name.jpg,
            // 2_name.jpg and so on. The output file itself also counts as free.
            while (jpg != out && jpg.exists()) jpg = File(out.parent, "${suffix++}_${out.nameWithoutExtension}.jpg")
            jpg.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            // The engine output is removed only when the JPEG is a separate file.
            if (jpg != out) out.delete()
            out = jpg
            MediaScannerConnection.scanFile(overlay.context, arrayOf(path, jpg.path), null, null)
        }
        item.outputPath = out.path
        // next gets the source and output lengths in bytes.
        next(File(item.path).length(), out.length())
    }

    override fun onFailure(message: String) {
        item.isSkipped = true
        // Passing zero sizes leaves the running totals unchanged.
        next(0, 0)
    }
}
