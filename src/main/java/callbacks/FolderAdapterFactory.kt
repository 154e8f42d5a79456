package callbacks

import com.caltabex.cleaner.ui.activities.EmptyFolderActivity
import databinding.EmptyFolderBinding
import models.EmptyFolderItem

class FolderAdapterFactory(c: Int, private val a: EmptyFolderActivity, private val b: EmptyFolderBinding) : (EmptyFolderItem) -> Unit {
    override fun invoke(item: EmptyFolderItem) {
        b.selectAllCheckBox.isChecked = a.folderAdapter!!.currentList.all { it.selected }
    }
}
