package t6

import com.caltabex.cleaner.activities.SuccessActivity
import com.caltabex.photos.cleaner.files.remover.R
import hashing.HashUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import o7.FileTypesBinding
import x7.FileUtils

class FileCountTask(private val activity: SuccessActivity, private val b: FileTypesBinding, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cards = listOf(2 to b.photoSubtitle, 8 to b.videoSubtitle, 16 to b.audioSubtitle, 4 to b.documentSubtitle, 1024 to b.downloadSubtitle, 2048 to b.apkSubtitle)
        for ((type, view) in cards) {
            val files = HashUtils.filesOf(type)
            val text = "${files.size} ${activity.getString(R.string.files)} (${FileUtils.formatSize(files.sumOf { it.length() })})"
            SuccessActivity.setTextIfActive(activity, null, view, text)
        }
    }
}
