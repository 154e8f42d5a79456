/*
 * Photo grid whose selection lives on the Photo objects, changed in place rather than through new
 * lists. After every in-place change, both flags are recomputed from currentList, every cell is
 * redrawn, and onItemClick hears whether all photos are selected.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caltabex.photos.cleaner.files.remover.R
import java.io.File
import utils.Photo

/** Photo grid; a tap toggles a photo. [onItemClick] hears whether every photo is now selected. */
open class PhotoAdapter : ListAdapter<Photo, RecyclerView.ViewHolder>(SameItem()) {
    /** Some photo is selected, so every cell shows its check box. */
    var selectionEnabled = false
    /** Every photo is selected. */
    var multiSelectEnabled = false
    var onItemClick: (Boolean) -> Unit = {}

    /**
     * An empty list leaves both flags false, so an empty grid never counts as all selected.
     */
    private fun flags(photos: List<Photo>) {
        selectionEnabled = photos.any { it.isSelected }
        multiSelectEnabled = photos.isNotEmpty() && photos.all { it.isSelected }
    }

    private fun changed() {
        flags(currentList)
        notifyDataSetChanged()
        onItemClick(multiSelectEnabled)
    }

    override fun submitList(list: List<Photo>?) {
        // The flags follow the incoming list at once, before the diff updates currentList.
        flags(list.orEmpty())
        super.submitList(list)
    }

    /** Selects every photo, or none. */
    fun setSelectionMode(all: Boolean) {
        // Mutates the photos in place, so only the full redraw in changed shows it.
        currentList.forEach { it.isSelected = all }
        changed()
    }

    fun selectRange(from: Int, to: Int) {
        // Works in either order and is inclusive: selectRange(5, 2) selects 2 to 5. An index
        // outside the list throws.
        for (i in minOf(from, to)..maxOf(from, to)) getItem(i).isSelected = true
        changed()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_photo, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val photo = getItem(position)
        val v = holder.itemView
        Glide.with(v).load(File(photo.path)).into(v.findViewById<ImageView>(R.id.photo)!!)
        v.findViewById<CheckBox>(R.id.photoCheck)!!.apply {
            // Checks show on every cell once any photo is selected and vanish when the last one is
            // cleared.
            visibility = if (selectionEnabled) View.VISIBLE else View.GONE
            isChecked = photo.isSelected
        }
        v.setOnClickListener {
            photo.isSelected = !photo.isSelected
            changed()
        }
    }
}
