/*
 * Shows folders by name, each with a check image. A tap on the row passes the full path to the
 * callback. A tap on the check builds a new list with that folder flipped and submits it.
 * Selection lives only in immutable FolderItem copies, so every change goes through submitList and
 * the diff. After each flip, the select-all callback hears whether every folder is now checked.
 */
package adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.caltabex.photos.cleaner.files.remover.R
import java.io.File
import javax.inject.Inject

/**
 * Immutable row state; a selection changes by copying the item with isSelected flipped.
 */
data class FolderItem(val path: String, val isSelected: Boolean = false)

/** Folder rows: a tap on the row hands its path to mCallback, a tap on the check toggles it. */
class FileAdapter @Inject constructor() : ListAdapter<FolderItem, FileAdapter.Holder>(Diff) {
    /**
     * Both callbacks are no-ops until setListeners is called.
     */
    private var mCallback: (String) -> Unit = {}
    private var mIsSelectAll: (Boolean) -> Unit = {}

    fun setListeners(mCallback: (String) -> Unit, mIsSelectAll: (Boolean) -> Unit) {
        this.mCallback = mCallback
        this.mIsSelectAll = mIsSelectAll
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_folder, parent, false)).apply {
            // The theme is read per new holder; light mode keeps the layout's text colour.
            if (utils.AppSettings(parent.context).isDarkMode()) name.setTextColor(Color.WHITE)
        }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.name.text = File(item.path).name
        holder.check.setImageResource(if (item.isSelected) R.drawable.ic_menu_check else R.drawable.ic_menu_un_check)
        holder.itemView.setOnClickListener { mCallback(item.path) }
        holder.check.setOnClickListener {
            // Matches by path, so for [a, b] with b tapped the result is [a, b selected]; equal
            // paths would flip together.
            val list = currentList.map { if (it.path == item.path) it.copy(isSelected = !it.isSelected) else it }
            submitList(list)
            // Checks the new list rather than currentList, which may lag while the diff runs.
            mIsSelectAll(list.all { it.isSelected })
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.folderName)!!
        val check: ImageView = view.findViewById(R.id.folderCheck)!!
    }

    object Diff : DiffUtil.ItemCallback<FolderItem>() {
        override fun areItemsTheSame(oldItem: FolderItem, newItem: FolderItem) = oldItem.path == newItem.path
        override fun areContentsTheSame(oldItem: FolderItem, newItem: FolderItem) = oldItem == newItem
    }
}
