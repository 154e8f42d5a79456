/*
 * Shows media thumbnails held in a plain ArrayList, with selection stored on each item. In
 * ordinary mode, rows show a check and a tap toggles it. In either compress mode, checks are
 * hidden and the file size is shown instead. Every range selection and every tap runs onSelection.
 * A tap then passes the full list, the item and its position to click.
 */
package adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caltabex.cleaner.activities.compressor.PreviewCompressImageActivity
import com.caltabex.photos.cleaner.files.remover.R
import java.io.File
import lists.ListAdapterBase
import model.MediaItem
import utils.FileUtils

open class MediaAdapter() : ListAdapterBase() {
    var isCompressList = false
    var isCompressType = false
    var click: (ArrayList<MediaItem>, MediaItem, Int) -> Unit = { _, _, _ -> }
    var items = ArrayList<MediaItem>()
    private var onSelection: Runnable? = null

    /**
     * Only compressType gets a click action here; otherwise click stays a no-op unless reassigned.
     */
    constructor(context: Context, settings: Any?, compressList: Boolean, compressType: Boolean, onSelection: Runnable?, flags: Int) : this() {
        isCompressList = compressList
        isCompressType = compressType
        this.onSelection = onSelection
        // Opens the compressed preview at the tapped row's position.
        if (compressType) click = { _, _, position ->
            context.startActivity(Intent(context, PreviewCompressImageActivity::class.java).putExtra("position", position))
        }
    }

    private val selectable get() = !isCompressList && !isCompressType

    fun selected() = items.filter { it.isSelected }

    @Suppress("UNCHECKED_CAST")
    override fun submitItems(list: ArrayList<*>) {
        // Keeps the caller's list itself, so the adapter and the caller share one list.
        items = list as ArrayList<MediaItem>
        notifyDataSetChanged()
    }

    @JvmName("replaceItems") fun setItems(list: ArrayList<MediaItem>) = submitItems(list)

    /**
     * An empty list gives selectRange(0, -1), which loops zero times and notifies a range of zero
     * items.
     */
    fun setAllSelected(selected: Boolean) = selectRange(0, items.size - 1, selected)

    fun selectRange(from: Int, to: Int, selected: Boolean = true) {
        // Both ends are inclusive, so 2..4 marks three items and notifies positions 2 to 4.
        for (i in from..to) items[i].isSelected = selected
        notifyItemRangeChanged(from, to - from + 1)
        onSelection?.run()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_media, parent, false).apply {
            // In a vertically scrolling list each row spans the full width; other layouts keep the
            // inflated width.
            if ((parent as RecyclerView).layoutManager!!.canScrollVertically()) layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        // A compressed output, when present, is shown and measured instead of the source.
        val file = File(item.outputPath ?: item.path)
        Glide.with(view).load(file).centerCrop().into(view.findViewById<ImageView>(R.id.mediaImage)!!)
        val check = view.findViewById<ImageView>(R.id.mediaCheck)!!
        check.visibility = if (selectable) View.VISIBLE else View.GONE
        check.setImageResource(if (item.isSelected) R.drawable.item_checked else R.drawable.item_unchecked)
        // The size appears only where the check is hidden.
        view.findViewById<TextView>(R.id.mediaSize)!!.text = if (selectable) "" else FileUtils.formatSize(file.length())
        view.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (selectable) {
                item.isSelected = !item.isSelected
                notifyItemChanged(at)
            }
            // Runs even in compress mode, where nothing was toggled.
            onSelection?.run()
            click(items, item, at)
        }
    }
}
