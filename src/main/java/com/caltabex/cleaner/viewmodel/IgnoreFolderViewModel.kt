/*
 * Offers two views of the same stored ignore list. ignoredFolders maps each path to a FileItem
 * named after its last segment, ignoredFiles maps it to a FolderItem, and delete removes paths
 * through ignoredFiles.
 */
package com.caltabex.cleaner.viewmodel

import adapters.FolderItem
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import java.io.File
import z7.FileItem

class IgnoreFolderViewModel(app: Application) : AndroidViewModel(app) {
    @JvmField val ignoredFolders = IgnoredFolders(app) { FileItem(it, File(it).name, "", 0, 0) }
    val ignoredFiles = IgnoredFolders(app) { FolderItem(it) }

    fun delete(list: List<FolderItem>) = ignoredFiles.remove(list.map { it.path })
}
