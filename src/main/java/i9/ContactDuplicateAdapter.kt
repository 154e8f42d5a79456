/*
 * Lists contacts in the platform's two-line row, name above number, and reports row clicks as
 * positions to callback, which does nothing until it is assigned. submit replaces the whole list
 * and redraws every row.
 */
package i9

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import n8.DuplicateContact

class ContactDuplicateAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var callback: (Int) -> Unit = {}
    private var items = ArrayList<DuplicateContact>()

    fun submit(list: ArrayList<DuplicateContact>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(android.R.id.text1)!!.text = items[position].name
        holder.itemView.findViewById<TextView>(android.R.id.text2)!!.text = items[position].number
        // The position is read at click time, so it follows moves made since binding and can be
        // RecyclerView.NO_POSITION.
        holder.itemView.setOnClickListener { callback(holder.bindingAdapterPosition) }
    }
}
