/*
 * Shows duplicate groups as one flat list: each header row (itemType 1) comes before its files,
 * and the selection flag lives on the DuplicateListItem objects themselves. A tap toggles one row
 * and reports through isAnyItemChecked and onAllSelected. deleteSelected removes the selected
 * files, then updateAfterDelete rebuilds the list: groups left with fewer than two files are
 * dropped and the rest are numbered again.
 */
package e7

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caltabex.photos.cleaner.files.remover.R
import hashing.HashUtils
import java.io.File
import x7.AppSettings
import z7.DuplicateListItem

/** Rows of duplicate groups: a header (itemType 1) followed by its files, the first of which is kept. */
open class DuplicateAdapter(
    val context: Context,
    private val night: Boolean,
    var isAnyItemChecked: (Boolean) -> Unit,
    var onAllSelected: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Night mode is read once, here. A later theme change does not reach an adapter that already
     * exists.
     */
    constructor(context: Context, settings: AppSettings, onChecked: (Boolean) -> Unit, onAllSelected: (Boolean) -> Unit) :
        this(context, settings.isNightMode(), onChecked, onAllSelected)

    @JvmField var items = ArrayList<DuplicateListItem>()
    var callback: (Int) -> Unit = {}

    fun submitList(list: List<DuplicateListItem>) {
        // Copies the list, so later edits to the caller's list do not change the rows.
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    fun isHeader(position: Int) = items[position].itemType == 1

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(context).inflate(if (viewType == 1) R.layout.duplicate_header else R.layout.duplicate_item, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val v = holder.itemView
        // The duplicate_header layout's root must itself be a TextView for this cast to work.
        if (item.itemType == 1) {
            (v as TextView).text = context.getString(R.string.duplicate_group, item.count, item.groupSize)
            if (night) v.setTextColor(Color.WHITE)
            return
        }
        val name = v.findViewById<TextView>(R.id.nameText)!!
        name.text = item.name
        v.findViewById<TextView>(R.id.infoText)!!.text = "${item.size}  ${item.date}\n${item.folder}"
        if (night) name.setTextColor(Color.WHITE)
        val thumb = v.findViewById<ImageView>(R.id.thumbImage)!!
        // Glide loads thumbnails only for type codes 2 and 8, which TypeNames calls photo and
        // video. Every other file shows the generic icon.
        if (HashUtils.typeOf(File(item.path)) in intArrayOf(2, 8)) Glide.with(context).load(File(item.path)).into(thumb)
        else thumb.setImageResource(R.drawable.ic_file)
        v.findViewById<CheckBox>(R.id.checkBox)!!.isChecked = item.selected
        // The position is read when the row is clicked, not when it is bound, so it stays right
        // after rows move.
        v.setOnClickListener { toggle(holder.bindingAdapterPosition) }
    }

    fun toggle(position: Int) {
        items[position].selected = !items[position].selected
        notifyItemChanged(position)
        callback(position)
        // Worked example for the check below: one group has 3 files and another has 2. Then
        // files.size is 5 with 2 headers, so onAllSelected is true only when 3 are selected. That
        // is the count selectAll(true) gives, since it leaves one file per group.
        val files = items.filter { it.itemType != 1 }
        isAnyItemChecked(files.any { it.selected })
        onAllSelected(files.count { it.selected } == files.size - items.count { it.itemType == 1 })
    }

    /** Selects or clears every copy; the first file of each group stays unselected. */
    fun selectAll(selected: Boolean) {
        var first = true
        for (item in items) {
            // A header resets `first`, so the file right after it stays unselected. For example,
            // header, A, B, C gives A false, while B and C take the value of selected.
            if (item.itemType == 1) first = true
            else {
                item.selected = selected && !first
                first = false
            }
        }
    }

    fun checkAll(selected: Boolean) {
        // selectAll only changes the flags. checkAll also redraws the rows.
        selectAll(selected)
        notifyDataSetChanged()
    }

    /** Deletes the selected files (or contacts) and drops them from the list; returns the bytes freed. */
    @JvmOverloads
    fun deleteSelected(deleted: MutableCollection<String> = ArrayList()): Long {
        var freed = 0L
        // The paths are collected before anything is deleted, so the list is not read while it
        // changes.
        val paths = items.filter { it.itemType != 1 && it.selected }.map { it.path }
        for (path in paths) {
            // Content URIs are deleted through the ContentResolver, and their size is not added to
            // freed.
            if (path.startsWith("content:")) context.contentResolver.delete(Uri.parse(path), null, null)
            else {
                val file = File(path)
                // The length is read before the delete, because a deleted file reports length 0.
                // It is added only if delete returns true.
                val size = file.length()
                if (file.delete()) freed += size
            }
        }
        // Every selected path is recorded and removed from the list, whatever its delete call
        // returned.
        deleted += paths
        updateAfterDelete(paths)
        return freed
    }

    /** Removes the rows of these paths, drops groups left with one file and numbers the groups again. */
    fun updateAfterDelete(deletedIds: Collection<String>) {
        // Headers are always kept here, so the loop below can still find each group's boundary.
        val rows = items.filter { it.path !in deletedIds || it.itemType == 1 }
        val kept = ArrayList<DuplicateListItem>()
        var group = 0
        rows.forEachIndexed { i, header ->
            if (header.itemType != 1) return@forEachIndexed
            // The files of a group are the rows after its header, up to the next header.
            val files = rows.drop(i + 1).takeWhile { it.itemType != 1 }
            // For example, a group of 3 with 2 files deleted keeps 1 file. That group, its header
            // and its last file are all left out.
            if (files.size < 2) return@forEachIndexed
            group++
            header.groupSize = files.size
            (listOf(header) + files).forEach { it.count = group; kept += it }
        }
        submitList(kept)
    }
}
