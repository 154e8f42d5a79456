/*
 * Suspend tasks that each start a duplicate scan for one category. The file tasks fetch their
 * category's files from HashUtils by a fixed type code and hand them to the activity's
 * findDuplicateFiles. The contact task turns every loaded contact into a FileItem and passes the
 * list to groupScanItems. The subclasses differ only in the code they pass.
 */
package w6

import com.caltabex.cleaner.activities.duplicate.DuplicateFinderActivity
import hashing.HashUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import n8.DuplicateContact
import z7.FileItem

open class FileScanTask(private val activity: DuplicateFinderActivity, private val type: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * The file list is fetched before the scan call, so any listing error surfaces before
     * duplicate search begins.
     */
    override suspend fun invoke(scope: CoroutineScope) = DuplicateFinderActivity.findDuplicateFiles(activity, HashUtils.filesOf(type))
}

class PhotoScanTask(activity: DuplicateFinderActivity, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : FileScanTask(activity, 2)
class DocumentScanTask(activity: DuplicateFinderActivity, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : FileScanTask(activity, 4)
class VideoScanTask(activity: DuplicateFinderActivity, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : FileScanTask(activity, 8)
class AudioScanTask(activity: DuplicateFinderActivity, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : FileScanTask(activity, 16)
class DownloadScanTask(activity: DuplicateFinderActivity, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : FileScanTask(activity, 1024)
class ApkScanTask(activity: DuplicateFinderActivity, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : FileScanTask(activity, 2048)

/** Reads the phone contacts and groups those sharing a number (threshold 3: by hash). */
class ContactScanTask(private val activity: DuplicateFinderActivity, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.groupScanItems(3, DuplicateContact.load(activity).mapTo(ArrayList()) {
        // Contacts reuse FileItem's slots: the uri as path, the number in the size slot, and the
        // contact's key as hash.
        FileItem(it.uri, it.name, it.number, 2, 0).apply { hash = it.key }
    })
}
