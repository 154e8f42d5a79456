/*
 * Shows junk items as plain TextView rows built in code, one line of name and size text each. Each
 * element is cast to JunkItem when bound, so a list holding other types throws ClassCastException.
 * The padding is in raw pixels, and a color of -1 is opaque white.
 */
package e7

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import utils.AppSettings
import z7.JunkItem

class JunkAdapter(private val settings: AppSettings, private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<*> = emptyList<Any>()

    fun setItems(list: ArrayList<*>) {
        // The list is kept as given, not copied, so later changes to it show only after another
        // notify.
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(context).apply {
        setPadding(48, 12, 48, 12)
        if (settings.isDarkTheme()) setTextColor(-1)
    }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position] as JunkItem
        (holder.itemView as TextView).text = "${item.name}  ${item.sizeText}"
    }
}
