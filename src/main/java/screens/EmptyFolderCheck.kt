package screens

import android.view.View
import com.caltabex.cleaner.ui.activities.EmptyFolderActivity
import databinding.EmptyFolderBinding

/** (binding, activity): select or clear all folders. (activity, binding): delete the selected ones. */
class EmptyFolderCheck private constructor(private val a: EmptyFolderActivity, private val b: EmptyFolderBinding, private val delete: Boolean) :
    View.OnClickListener {
    constructor(b: EmptyFolderBinding, a: EmptyFolderActivity) : this(a, b, false)
    constructor(a: EmptyFolderActivity, b: EmptyFolderBinding) : this(a, b, true)

    override fun onClick(v: View) {
        val adapter = a.folderAdapter!!
        if (delete) {
            a.emptyFolders.retainAll(adapter.deleteSelected(b))
            b.selectAllCheckBox.isChecked = false
        } else {
            adapter.currentList.forEach { it.selected = b.selectAllCheckBox.isChecked }
            adapter.notifyDataSetChanged()
        }
    }
}
