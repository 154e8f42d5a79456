/*
 * A ListAdapter whose FileItem rows have their selection flag changed in place. Because DiffUtil
 * never sees these changes, they are pushed with notifyItemChanged or notifyDataSetChanged
 * instead. The callbacks are typed Function1<*, *> and cast only when called: onItem receives a
 * FileItem and onSelection a Boolean.
 */
package e7

import android.annotation.SuppressLint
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
import z7.FileItem

/**
 * Folder/file list with a tick per row: a row tap hands the item to onItem, a tick tap toggles it and
 * reports to onSelection whether every row is now selected.
 */
class SelectableAdapter(private val settings: utils.AppSettings, private val onItem: Function1<*, *>, private val onSelection: Function1<*, *>) :
    ListAdapter<Any, SelectableAdapter.Holder>(Diff) {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.folderName)!!
        val check: ImageView = view.findViewById(R.id.folderCheck)!!
    }

    object Diff : DiffUtil.ItemCallback<Any>() {
        /**
         * Rows are the same item only if they are the same object. Two equal but separate
         * FileItems count as different rows.
         */
        override fun areItemsTheSame(a: Any, b: Any) = a === b
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(a: Any, b: Any) = a == b
    }

    @Suppress("UNCHECKED_CAST")
    private fun call(f: Function1<*, *>, arg: Any?) = (f as (Any?) -> Any?)(arg)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_folder, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Every element of the submitted list must be a FileItem.
        val item = getItem(position) as FileItem
        holder.name.text = item.name
        if (settings.isDarkTheme()) holder.name.setTextColor(Color.WHITE)
        holder.check.setImageResource(if (item.selected) R.drawable.ic_menu_check else R.drawable.ic_menu_un_check)
        holder.itemView.setOnClickListener { call(onItem, item) }
        // A tick tap changes only that item. Then every item in currentList is checked, so
        // onSelection gets true only when all rows are selected.
        holder.check.setOnClickListener {
            item.selected = !item.selected
            notifyItemChanged(holder.bindingAdapterPosition)
            call(onSelection, currentList.all { (it as FileItem).selected })
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectionMode(selectAll: Boolean, done: () -> Unit) {
        // Changes every row's flag at once. done runs right after the redraw is requested, on the
        // same thread.
        currentList.forEach { (it as FileItem).selected = selectAll }
        notifyDataSetChanged()
        done()
    }
}
