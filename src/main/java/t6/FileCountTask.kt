/*
 * Fills the result screen's six category cards with file counts and total sizes.
 */
package t6

import com.caltabex.cleaner.activities.SuccessActivity
import com.caltabex.photos.cleaner.files.remover.R
import hashing.HashUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import o7.FileTypesBinding
import x7.FileUtils

class FileCountTask(private val activity: SuccessActivity, private val binding: FileTypesBinding, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Type codes paired with their subtitle views, in the same order as the codes
        // SuccessClickListener opens.
        val cards = listOf(2 to binding.photoSubtitle, 8 to binding.videoSubtitle, 16 to binding.audioSubtitle, 4 to binding.documentSubtitle, 1024 to binding.downloadSubtitle, 2048 to binding.apkSubtitle)
        for ((type, view) in cards) {
            val files = HashUtils.filesOf(type)
            // For example, 3 files give "3 <files> (<formatted total of their lengths>)".
            val text = "${files.size} ${activity.getString(R.string.files)} (${FileUtils.formatSize(files.sumOf { it.length() })})"
            // Each text goes to the activity through setTextIfActive.
            SuccessActivity.setTextIfActive(activity, null, view, text)
        }
    }
}
