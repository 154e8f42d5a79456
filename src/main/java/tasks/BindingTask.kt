/*
 * Background work for the compressor screens.
 */
package tasks

import android.app.Activity
import com.caltabex.cleaner.activities.compressor.MediaGalleryActivity
import compress.showSaving
import databinding.ActivityCompressResultBinding
import repository.FetchHelper
import utils.BackgroundExecutor

class BindingTask(private val activity: Activity, private val case: Int, private val binding: Any) : Runnable {
    override fun run() {
        // case 4 only shows the saving text on the UI thread and returns.
        if (case == 4) return activity.runOnUiThread { showSaving(activity, (binding as ActivityCompressResultBinding).summaryText) }
        // compressType 1991 picks the PHOTO extension set; any other value picks VIDEO.
        val kinds = if ((activity as MediaGalleryActivity).compressType == 1991) FetchHelper.PHOTO else FetchHelper.VIDEO
        // Newest files come first.
        val files = FetchHelper.files { it.extension.lowercase() in kinds }.sortedByDescending { it.lastModified() }
        // postValue delivers the list on the main thread, so run can be called from a background
        // thread.
        BackgroundExecutor.mediaLiveData.postValue(files.mapTo(ArrayList()) { models.MediaItem(it) })
    }
}
