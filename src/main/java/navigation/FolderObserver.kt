package navigation

import com.caltabex.cleaner.viewmodel.IgnoredFolders
import z7.FileItem

/** Hands the ignore list that the home screens observe on to the scans. */
class FolderObserver : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        IgnoredFolders.handedOn = (value as List<*>).map { (it as FileItem).path }.toSet()
    }

    companion object {
        @JvmField
        val INSTANCE = FolderObserver()
    }
}
