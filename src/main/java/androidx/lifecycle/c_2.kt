package androidx.lifecycle

import android.os.Environment
import com.caltabex.cleaner.ui.activities.EmptyFolderActivity
import databinding.EmptyFolderBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Case 29: the empty-folder scan of the version-B screen. */
class c_2(private val a: EmptyFolderActivity, private val b: EmptyFolderBinding, c: Continuation<*>?, d: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val found = withContext(Dispatchers.IO) {
            a.emptyFolders.clear()
            a.collectEmptyFolders(Environment.getExternalStorageDirectory())
            ArrayList(a.emptyFolders)
        }
        withContext(Dispatchers.Main) { a.folderAdapter!!.show(b, found) }
    }
}
