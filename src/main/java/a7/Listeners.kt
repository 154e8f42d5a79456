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
class ClickListener(private val a: IgnoreListActivity, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            0 -> a.handleBackPressed()
            1 -> {
                (a.viewModelLazy.a() as IgnoreFolderViewModel).ignoredFolders.remove(selectedPaths(a.adapter.currentList))
                a.updateSelectionIcon(false)
            }
            else -> a.startActivity(Intent(a, FileExploreActivity::class.java))
        }
    }
}

/** Explorer buttons: 0 back, 1 add the selected folders to the ignore list and close. */
class BackClickListener(private val a: FileExploreActivity, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (n == 0) return a.handleBackPressed()
        val paths = selectedPaths(a.adapter.currentList)
        if (paths.isEmpty()) return
        (a.viewModelLazy.a() as IgnoreFolderViewModel).ignoredFolders.add(paths)
        a.finish()
    }
}

/** Explorer list callbacks: 0 opens the tapped folder one level down, 1 follows the all-selected state. */
class ItemClickListener(private val a: FileExploreActivity, private val n: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (n == 1) return FileExploreActivity.updateSelectionIcon(a, value as Boolean)
        a.depth++
        BackgroundExecutor.execute(DirectoryLoader(a, (value as FileItem).path, false))
    }
}
