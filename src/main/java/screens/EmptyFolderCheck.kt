/*
 * Handles the two bulk buttons of the empty-folder screen. Which public constructor built it
 * decides the mode: one copies the select-all checkbox state onto every listed folder, and the
 * other deletes the selected folders and trims the activity's list to match.
 */
package screens

import android.view.View
import com.caltabex.cleaner.ui.activities.EmptyFolderActivity
import databinding.EmptyFolderBinding

/** (binding, activity): select or clear all folders. (activity, binding): delete the selected ones. */
class EmptyFolderCheck private constructor(private val activity: EmptyFolderActivity, private val binding: EmptyFolderBinding, private val delete: Boolean) :
    View.OnClickListener {
    /**
     * Binding first, then activity, builds the select-all handler.
     */
    constructor(binding: EmptyFolderBinding, activity: EmptyFolderActivity) : this(activity, binding, false)
    /**
     * Activity first, then binding, builds the delete handler.
     */
    constructor(activity: EmptyFolderActivity, binding: EmptyFolderBinding) : this(activity, binding, true)

    override fun onClick(v: View) {
        val adapter = activity.folderAdapter!!
        if (delete) {
            // emptyFolders keeps only the entries also present in what deleteSelected returns.
            activity.emptyFolders.retainAll(adapter.deleteSelected(binding))
            binding.selectAllCheckBox.isChecked = false
        } else {
            adapter.currentList.forEach { it.selected = binding.selectAllCheckBox.isChecked }
            // The items were changed in place, not replaced by a new list, so the adapter is told
            // to redraw everything.
            adapter.notifyDataSetChanged()
        }
    }
}
