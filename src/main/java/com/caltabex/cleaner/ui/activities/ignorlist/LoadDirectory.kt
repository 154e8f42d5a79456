package com.caltabex.cleaner.ui.activities.ignorlist

import a7.DirectoryLoader
import adapters.FolderItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Lists the folders of path off the main thread, then shows them in the explorer. */
suspend fun loadDirectory(path: String, activity: FileExploreActivity, withFiles: Boolean) {
    val items = withContext(Dispatchers.IO) { DirectoryLoader.list(path, withFiles).map { FolderItem(it) } }
    FileExploreActivity.currentPath = path
    if (DirectoryLoader.isRoot(path)) activity.depth = 0
    activity.adapter.submitList(items)
}
