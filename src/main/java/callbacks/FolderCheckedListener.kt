/*
 * After a folder's selection changes, ticks select-all exactly when every folder in the adapter's
 * current list is selected; an empty list counts as all selected.
 */
package callbacks

import com.caltabex.cleaner.ui.activities.EmptyFolderActivity
import databinding.EmptyFolderBinding
import models.EmptyFolderItem

class FolderCheckedListener(c: Int, private val activity: EmptyFolderActivity, private val binding: EmptyFolderBinding) : (EmptyFolderItem) -> Unit {
    override fun invoke(item: EmptyFolderItem) {
        binding.selectAllCheckBox.isChecked = activity.folderAdapter!!.currentList.all { it.selected }
    }
}
