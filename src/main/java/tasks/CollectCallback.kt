/*
 * Rescans storage for empty folders and then shows them.
 */
package tasks

import android.os.Environment
import android.view.View
import com.caltabex.cleaner.activities.EmptyFolderActivity
import databinding.EmptyFolderBinding
import models.EmptyFolderItem

class CollectCallback(private val activity: EmptyFolderActivity, c: Int, private val binding: EmptyFolderBinding) : Runnable {
    override fun run() {
        activity.emptyFolders.clear()
        activity.collectEmptyFolders(Environment.getExternalStorageDirectory())
        // map builds a new list, so the adapter does not share emptyFolders; a non-EmptyFolderItem
        // entry throws.
        val found = activity.emptyFolders.map { it as EmptyFolderItem }
        // Only the view changes are posted to the UI thread; the scan runs on the thread that
        // calls run.
        activity.runOnUiThread {
            (binding.selectAllCheckBox.parent as View).visibility = View.GONE
            activity.adapter.show(binding, found)
        }
    }
}
