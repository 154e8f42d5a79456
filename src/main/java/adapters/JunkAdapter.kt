/*
 * Lists junk categories with an icon, title, size and a collapsible list of child file names. Rows
 * change their own JunkCategory in place and report through onChanged with the row's position. A
 * check tap stores the selection. A row tap always reports the click and, for categories with
 * children, also flips the expansion.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.caltabex.photos.cleaner.files.remover.R
import models.JunkCategory
import utils.AppSettings

/**
 * Casts each element, so any element that is not a JunkCategory throws ClassCastException.
 */
fun toAdapterList(items: List<Any>) = items.map { it as JunkCategory }

class JunkAdapter(
    private val settings: AppSettings,
    private val images: RequestManager,
    private val onClick: (Int, JunkCategory, View) -> Unit,
    val onChanged: (Int, JunkCategory) -> Unit,
    val onProgress: (Int) -> Unit,
) : ListAdapter<JunkCategory, RecyclerView.ViewHolder>(SameItem()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_junk_category, parent, false)) {}

    /**
     * The holder keeps no view references, so each bind looks its views up again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val v = holder.itemView
        val check = v.findViewById<CheckBox>(R.id.junkCheck)!!
        val title = v.findViewById<TextView>(R.id.junkTitle)!!
        val size = v.findViewById<TextView>(R.id.junkSize)!!
        val files = v.findViewById<TextView>(R.id.junkFiles)!!
        // -1 is white; light mode keeps the layout's colours.
        if (settings.isDarkMode()) listOf(title, size, files).forEach { it.setTextColor(-1) }
        images.load(item.icon).into(v.findViewById<ImageView>(R.id.junkIcon)!!)
        title.text = item.title
        size.text = item.size
        files.text = item.children.joinToString("\n") { it.name }
        files.visibility = if (item.expanded) View.VISIBLE else View.GONE
        check.isChecked = item.selected
        // A cleaned category still shows its check, but the check can no longer be changed.
        check.isEnabled = !item.cleaned
        check.setOnClickListener {
            item.selected = check.isChecked
            // The position is read at click time, so it follows later moves; it is NO_POSITION if
            // the row was removed.
            onChanged(holder.bindingAdapterPosition, item)
        }
        v.setOnClickListener {
            onClick(holder.bindingAdapterPosition, item, v)
            // A category with no children only reports the click and never expands.
            if (item.children.isNotEmpty()) {
                item.expanded = !item.expanded
                onChanged(holder.bindingAdapterPosition, item)
            }
        }
    }
}
