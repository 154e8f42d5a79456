package a7

import android.content.Intent
import android.view.View
import com.caltabex.cleaner.activities.ignorlist.FileExploreActivity
import com.caltabex.cleaner.activities.ignorlist.IgnoreListActivity
import com.caltabex.cleaner.viewmodel.IgnoreFolderViewModel
import x7.BackgroundExecutor
import z7.FileItem

private fun selectedPaths(list: List<*>) = list.map { it as FileItem }.filter { it.selected }.map { it.path }

object IgnoreFolderAdapterFactory : (Any?) -> Unit {
    override fun invoke(item: Any?) {}
}

/** Ignore-list buttons: 0 back, 1 remove the selected folders from the list, 2 open the folder explorer. */
class ClickListener(private val activity: IgnoreListActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (case) {
            0 -> activity.handleBackPressed()
            1 -> {
                (activity.viewModelLazy.value as IgnoreFolderViewModel).ignoredFolders.remove(selectedPaths(activity.adapter.currentList))
                activity.updateSelectionIcon(false)
            }
            else -> activity.startActivity(Intent(activity, FileExploreActivity::class.java))
        }
    }
}

/** Explorer buttons: 0 back, 1 add the selected folders to the ignore list and close. */
class BackClickListener(private val activity: FileExploreActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (case == 0) return activity.handleBackPressed()
        val paths = selectedPaths(activity.adapter.currentList)
        if (paths.isEmpty()) return
        (activity.viewModelLazy.value as IgnoreFolderViewModel).ignoredFolders.add(paths)
        activity.finish()
    }
}

/** Explorer list callbacks: 0 opens the tapped folder one level down, 1 follows the all-selected state. */
class ItemClickListener(private val activity: FileExploreActivity, private val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (case == 1) return FileExploreActivity.updateSelectionIcon(activity, value as Boolean)
        activity.depth++
        BackgroundExecutor.execute(DirectoryLoader(activity, (value as FileItem).path, false))
    }
}
