/*
 * Keeps the activity's allSelected flag in step with the list after an item changes.
 */
package screens

import com.caltabex.cleaner.activities.EmptyFolderActivity
import databinding.EmptyFolderBinding
import models.EmptyFolderItem

class FolderItemListener(private val activity: EmptyFolderActivity, binding: EmptyFolderBinding) : (EmptyFolderItem) -> Unit {
    override fun invoke(item: EmptyFolderItem) {
        // True only when every item is selected, and also true for an empty list.
        activity.allSelected = activity.adapter.currentList.all { it.selected }
    }
}
