/*
 * Rescans shared storage for empty folders and then hands the result to the screen's adapter. The
 * steps run in order inside one suspend call. First the activity's emptyFolders list is rebuilt on
 * the IO dispatcher, then the adapter is updated on the main dispatcher.
 */
package screens

import android.os.Environment
import com.caltabex.cleaner.ui.activities.EmptyFolderActivity
import databinding.EmptyFolderBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The empty-folder scan of the version-B screen. */
class EmptyFolderScan(private val activity: EmptyFolderActivity, private val binding: EmptyFolderBinding, continuation: Continuation<*>?, caseId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val found = withContext(Dispatchers.IO) {
            activity.emptyFolders.clear()
            activity.collectEmptyFolders(Environment.getExternalStorageDirectory())
            // Copies the results into a new list, so later changes to emptyFolders do not reach
            // the adapter's data.
            ArrayList(activity.emptyFolders)
        }
        withContext(Dispatchers.Main) { activity.folderAdapter!!.show(binding, found) }
    }
}
