/*
 * Lists device info rows, each an optional icon, a title and a value. Rows are diffed by title, so
 * a changed value or icon rebinds only its own row, and dark mode recolours both texts.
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
import screens.InfoItem
import utils.AppSettings

class DeviceInfoAdapter(settings: AppSettings) : ListAdapter<InfoItem, DeviceInfoAdapter.Holder>(Diff) {
    /**
     * Read once, so the theme is fixed for this adapter's lifetime.
     */
    private val dark = settings.isDarkMode()

    /**
     * Lets callers pass a list of any InfoItem subtype; the cast only widens the element type for
     * the diff.
     */
    @Suppress("UNCHECKED_CAST")
    fun submitList(items: ArrayList<out InfoItem>) = submitList(items as List<InfoItem>)

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.icon)!!
        val title: TextView = view.findViewById(R.id.title)!!
        val value: TextView = view.findViewById(R.id.value)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_device_info, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.icon.setImageResource(item.icon)
        // An icon of 0 hides the image view rather than leaving an empty gap.
        holder.icon.visibility = if (item.icon == 0) View.GONE else View.VISIBLE
        holder.title.text = item.title
        holder.value.text = item.value
        // Light mode leaves the layout's colours untouched, which holds because dark never changes
        // within one adapter.
        if (dark) {
            holder.title.setTextColor(Color.WHITE)
            holder.value.setTextColor(Color.parseColor("#ADADAD"))
        }
    }

    private object Diff : DiffUtil.ItemCallback<InfoItem>() {
        override fun areItemsTheSame(oldItem: InfoItem, newItem: InfoItem) = oldItem.title == newItem.title
        override fun areContentsTheSame(oldItem: InfoItem, newItem: InfoItem) = oldItem.value == newItem.value && oldItem.icon == newItem.icon
    }
}
