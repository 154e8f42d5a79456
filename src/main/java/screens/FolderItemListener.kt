package screens

import com.caltabex.cleaner.activities.EmptyFolderActivity
import databinding.EmptyFolderBinding
import models.EmptyFolderItem

class FolderItemListener(private val a: EmptyFolderActivity, b: EmptyFolderBinding) : (EmptyFolderItem) -> Unit {
    override fun invoke(item: EmptyFolderItem) {
        a.allSelected = a.adapter.currentList.all { it.selected }
    }
}
