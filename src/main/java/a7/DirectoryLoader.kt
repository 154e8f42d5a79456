package a7

import android.os.Environment
import com.caltabex.cleaner.activities.ignorlist.FileExploreActivity
import java.io.File
import z7.FileItem

class DirectoryLoader private constructor(private val task: () -> Unit) : Runnable {
    constructor(adapter: e7.DuplicateAdapter, selected: Boolean, done: Runnable) : this({
        adapter.selectAll(selected)
        done.run()
    })

    /** Lists the folders of path off the main thread, then shows them in the explorer. */
    constructor(activity: FileExploreActivity, path: String, withFiles: Boolean) : this({
        val items = list(path, withFiles).map { FileItem(it, File(it).name, "", 0, 0) }
        activity.runOnUiThread {
            activity.currentPath = path
            if (isRoot(path)) activity.depth = 0
            activity.adapter.submitList(items) { activity.invalidateOptionsMenu() }
        }
    })

    override fun run() = task()

    companion object {
        /** Sub-folders of path (and its files when withFiles), sorted by name. */
        @JvmStatic fun list(path: String, withFiles: Boolean) =
            File(path).listFiles().orEmpty().filter { withFiles || it.isDirectory }.map { it.path }.sortedBy { it.lowercase() }

        @JvmStatic fun isRoot(path: String) = Environment.getExternalStorageDirectory().path == path
    }
}
