/*
 * Lists empty folders as check boxes labelled with their paths. A tap copies the box's state onto
 * the item and reports it. show submits a list and switches the loading and empty views.
 * deleteSelected reuses show after deleting from disk, and a selected folder whose delete fails
 * stays listed.
 */
package adapters

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.EmptyFolderBinding
import models.EmptyFolderItem
import utils.AppSettings

/** Rows of empty folders; a tap toggles the folder's selection and tells [onToggle]. */
open class FolderAdapter(private val settings: AppSettings, private val onToggle: (EmptyFolderItem) -> Unit) :
    ListAdapter<EmptyFolderItem, RecyclerView.ViewHolder>(SameItem()) {
    /**
     * The progress is hidden for any list; the empty text appears only when the list is empty.
     */
    fun show(binding: EmptyFolderBinding, folders: List<EmptyFolderItem>) {
        submitList(folders)
        binding.loadingProgress.visibility = View.GONE
        binding.emptyText.visibility = if (folders.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Deletes the selected folders from disk and shows the rest, which it returns. */
    fun deleteSelected(binding: EmptyFolderBinding) = currentList.filterNot { it.selected && it.file.delete() }.also { show(binding, it) }

    /**
     * Each holder is a bare padded CheckBox; a colour of -1 is white.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(CheckBox(parent.context).apply {
        setPadding(24, 24, 24, 24)
        if (settings.isDarkMode()) setTextColor(-1)
    }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder.itemView as CheckBox).apply {
            text = item.file.path
            isChecked = item.selected
            // The box has already toggled when the listener runs, so isChecked is the new state.
            setOnClickListener {
                item.selected = isChecked
                onToggle(item)
            }
        }
    }
}
